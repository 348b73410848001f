// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Launches a body in a new scope of the given context. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job start(CoroutineContext scopeContext, Runnable body, CoroutineContext context) {
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scopeContext), context, CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    body.run();
                    return Unit.INSTANCE;
                });
    }
}
