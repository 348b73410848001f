// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.Executor;

/** Where the SDK runs its work. */
public final class Executor2 extends TaskScheduler implements Executor {
    public Executor2(Executor executor) {
        super(executor);
    }
}
