// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** The scheduler on the coroutine IO dispatcher. */
public final class CoroutineSource {
    private static final Scheduler DISPATCHER = new Scheduler(ExecutorsKt.asExecutor(Dispatchers.getIO()));

    private CoroutineSource() {
    }

    public static Scheduler dispatcher() {
        return DISPATCHER;
    }
}
