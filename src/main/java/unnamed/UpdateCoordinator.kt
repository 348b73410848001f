/*
 * Base for update handling, with a shared latest event and reset flag, an abstract reset, and a
 * suspend dispatch that Java callers reach through the static bridge below.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Takes update events: keeps the latest one, runs a pending reset before the next event, and
 * dispatches each event's value in a FallbackMode.
 */
abstract class UpdateCoordinator {
    @JvmField
    var latest: UpdateEvent? = null

    @JvmField
    var pendingReset: Boolean = false

    abstract fun reset()

    abstract suspend fun dispatch(value: Any?, mode: FallbackMode)

    companion object {
        /** Dispatches value with the given continuation: returns Unit, or COROUTINE_SUSPENDED. */
        @JvmStatic
        fun dispatch(coordinator: UpdateCoordinator, value: Any?, mode: FallbackMode, continuation: Continuation<*>?): Any? {
            // The cast is unchecked, and a null continuation fails it.
            @Suppress("UNCHECKED_CAST")
            val completion = continuation as Continuation<Unit>
            // Starts the suspend call on the current thread without going through a dispatcher,
            // returning Unit at once or COROUTINE_SUSPENDED and resuming the continuation later.
            return suspend { coordinator.dispatch(value, mode) }.startCoroutineUninterceptedOrReturn(completion)
        }
    }
}
