/*
 * Caches the IO dispatcher behind a lazy value, so every caller gets the same instance.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher background stream work runs on (the IO pool), made on first use. */
public final class DispatcherHolder {
    public static final LazyValue lazyDispatcher = new LazyValue(Dispatchers::getIO);

    public static CoroutineDispatcher dispatcher() {
        // The cast relies on the lazy value being built from Dispatchers::getIO.
        return (CoroutineDispatcher) lazyDispatcher.getValue();
    }
}
