package continuation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the remote config continuation run after a successful fetch: it ends the chain
 * with an empty result.
 */
public class FetchContinuation implements SuccessContinuation<Void, Void> {

    @Override
    public Task<Void> then(Void fetched) {
        return Tasks.forResult(null);
    }
}
