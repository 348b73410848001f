// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.Executor;

/** A scheduler of the SDK's reactive library. */
public class Scheduler extends TaskScheduler {
    public Scheduler(Executor executor) {
        super(executor);
    }
}
