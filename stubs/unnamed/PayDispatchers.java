// Stands for an internal class of the RuStore pay SDK (not served by any registry).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The context the pay SDK's view models run their coroutines in. */
public final class PayDispatchers {
    public static final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());

    private PayDispatchers() {
    }
}
