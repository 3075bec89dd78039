package executors;

import java.util.concurrent.Executor;

/**
 * Stand-in for the remote config SDK's executor that runs each task on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
