/*
 * Forwards a collected value in one of three ways, chosen by kind. Kind 0 unwraps a store state
 * and passes its data to a downstream collector. Kind 1 re-reads a persistent store into its cache
 * unless the cache is closed. Any other kind records an update event on a coordinator and
 * dispatches it. Each branch returns the suspension marker when the call it makes suspends, and
 * Unit otherwise.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CoroutineStateHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ValueCollector {
    override fun handleSuspend(o: Any?, continuation: Continuation<*>?): Any? {
        val kind = this.kind
        var unit: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val target = this.target
        when (kind) {
            0 -> {
                val frame: EmitFrame
                // A frame with its sign bit set is being resumed, so the bit is cleared and the
                // frame is reused with its label and result. Otherwise a fresh frame wraps the
                // caller's continuation.
                if (continuation is EmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = EmitFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                // Label 1 means the downstream call already ran and this is its resumption, so
                // only a stored failure is rethrown.
                if (label != 0) {
                    if (label == 1) {
                        result?.getOrThrow()
                        return unit
                    }
                    Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result?.getOrThrow()
                    val downstream = target as ValueCollector
                    val state = o as StoreState
                    // A read failure rethrows its own error. Closed or uninitialized states go to
                    // Logger3.fail, and any other state goes to noWhenBranchMatched, after which
                    // null is returned.
                    if (state is ReadFailureState) {
                        throw state.error
                    }
                    if (state is StoreSnapshot) {
                        val data = state.value
                        // The label is set before the call, so a later resume lands in the label 1
                        // branch.
                        frame.label = 1
                        if (downstream.handleSuspend(data, frame) === suspended) {
                            unit = suspended
                        }
                        return unit
                    }
                    if (state is ClosedState || state is UninitializedState) {
                        Logger3.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    } else {
                        FatalErrors.noWhenBranchMatched()
                    }
                }
                return null
            }

            1 -> {
                val store = target as PersistentStore
                if (store.memoryCache.currentState() !is ClosedState) {
                    val outcome = PersistentStore.readAndUpdateCache(store, true, continuation)
                    if (outcome === suspended) {
                        unit = outcome
                    }
                }
                return unit
            }

            else -> {
                val event = o as UpdateEvent
                val coordinator = target as UpdateCoordinator
                coordinator.latest = event
                // The flag is cleared before reset runs, so one pending reset happens once, ahead
                // of this event's dispatch.
                if (coordinator.pendingReset) {
                    coordinator.pendingReset = false
                    coordinator.reset()
                }
                val outcome = UpdateCoordinator.dispatch(coordinator, event.source.value, FallbackMode.GENERAL, continuation)
                return if (outcome === suspended) outcome else unit
            }
        }
    }
}
