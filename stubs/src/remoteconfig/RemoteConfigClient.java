package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Firebase Remote Config client. The fetch handler reads the server's values;
 * activate() makes the last fetched values the ones getString() answers with.
 */
public class RemoteConfigClient {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final FetchHandler fetchHandler = new FetchHandler(this);
    private volatile Map<String, String> fetched = Collections.emptyMap();
    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile ConfigSettings settings;

    public Executor getExecutor() {
        return executor;
    }

    public FetchHandler getFetchHandler() {
        return fetchHandler;
    }

    void setConfigSettings(ConfigSettings settings) {
        this.settings = settings;
    }

    void setFetched(Map<String, String> values) {
        fetched = values;
    }

    public Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    /** The active value of the key, or "" when it has none. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
