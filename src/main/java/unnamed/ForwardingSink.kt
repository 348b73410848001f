/*
 * A collector that drops repeats. previous is a shared Ref, so the last passed value stays visible
 * to whoever holds that Ref. started makes the first value pass whatever filter says.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes a value downstream unless the filter says it is equivalent to the last one passed
 * (distinctUntilChanged); previous holds that last value, unset at first.
 */
class ForwardingSink(
    val previous: Ref.ObjectRef<Any?>,
    val downstream: FlowCollector<Any?>,
    val filter: (Any?, Any?) -> Boolean
) : FlowCollector<Any?> {
    private var started = false

    override suspend fun emit(value: Any?) {
        // filter returns true for an equivalent pair; with plain equality, the inputs 1, 1, 2 pass
        // 1 and then 2.
        if (!started || !filter(previous.element, value)) {
            started = true
            previous.element = value
            downstream.emit(value)
        }
    }
}
