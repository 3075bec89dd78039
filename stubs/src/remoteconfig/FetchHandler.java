package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the remote config server's fetch: reads the server's values from a JSON settings
 * file, named by the system property "remoteconfig.file" (default stubs/remote_config.json).
 */
public class FetchHandler {

    public static final String SETTINGS_PROPERTY = "remoteconfig.file";
    private final RemoteConfigClient client;

    FetchHandler(RemoteConfigClient client) {
        this.client = client;
    }

    /** Fetches on the client's executor; the values become active only through activate(). */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval is ignored and every call rereads the file; Firebase serves cached values
        // within it.
        return Tasks.call(client.getExecutor(), () -> {
            File file = new File(System.getProperty(SETTINGS_PROPERTY, "stubs/remote_config.json"));
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key).toString());
            }
            client.setFetched(values);
            return null;
        });
    }
}
