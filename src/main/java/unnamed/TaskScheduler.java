/*
 * Forwards plain runnables and the SDK's zero-argument functions to the one executor fixed at
 * construction.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs work on the executor it was made with (a background pool or the main thread). */
public class TaskScheduler {
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    /** Runs the SDK's zero-argument function on the executor. */
    public void execute(ResultSupplier task) {
        // The method reference wraps the function in a Runnable, and whatever the function returns
        // is dropped.
        this.executor.execute(task::invoke);
    }
}
