// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's coroutine dispatchers. */
public final class DispatcherProvider {
    public static final DispatcherDefaults defaults = new DispatcherDefaults();

    private DispatcherProvider() {
    }

    /** The IO dispatcher. */
    public static kotlinx.coroutines.CoroutineDispatcher io() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }

    /** The main-thread dispatcher, under the name the payment screens call. */
    public static kotlinx.coroutines.CoroutineDispatcher main() {
        return primary();
    }

    /** The main-thread dispatcher. */
    public static kotlinx.coroutines.CoroutineDispatcher primary() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }
}
