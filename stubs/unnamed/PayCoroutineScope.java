// Stands for an internal class of the RuStore pay SDK (not served by any registry).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope over the given context. */
public final class PayCoroutineScope implements CoroutineScope {
    private final CoroutineContext context;

    public PayCoroutineScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
