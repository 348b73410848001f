// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.Executor;

/** Where the SDK runs its work. */
public final class Executor2 implements Executor {
    private final Executor executor;

    public Executor2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
