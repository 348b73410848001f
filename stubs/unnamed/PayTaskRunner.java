// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

public class PayTaskRunner {
    public PayTaskRunner(PayConfig payConfig) {
    }

    private final java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newCachedThreadPool();

    /** Runs the task on the SDK's background pool. */
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
