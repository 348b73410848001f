// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's coroutine dispatchers. */
public final class DispatcherProvider {
    public static final DispatcherDefaults defaults = new DispatcherDefaults();

    private DispatcherProvider() {
    }

    /** The main-thread dispatcher. */
    public static kotlinx.coroutines.CoroutineDispatcher primary() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }
}
