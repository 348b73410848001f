package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Application-wide coroutine scopes. */
public final class AppScopes {
    /** Lives as long as the process; runs on the main thread. */
    public static final CoroutineScope mainScope = CoroutineScopeKt.MainScope();
}
