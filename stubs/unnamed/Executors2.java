// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.Executors;

/** The SDK's executors. */
public final class Executors2 {
    public static final LazyValue initializer = new LazyValue(() -> new Executor2(Executors.newCachedThreadPool()));

    private Executors2() {
    }

    public static final LazyValue ioDispatcher = initializer;

    public static Executor2 background() {
        return (Executor2) initializer.getValue();
    }

    /** A new executor of its own. */
    public static Executor2 newExecutor() {
        return new Executor2(Executors.newCachedThreadPool());
    }

    public static Executor2 backgroundExecutor() {
        return background();
    }
}
