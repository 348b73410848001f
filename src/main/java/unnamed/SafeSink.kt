/*
 * Wraps a FlowCollector so that emitting works until release is called and throws after.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector an onStart action emits into: it passes values on to the downstream collector in
 * the collecting coroutine's context, and is released when the action ends.
 */
class SafeSink(val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : FlowCollector<Any?> {
    /**
     * One-way flag: nothing resets it, so release cannot be undone.
     */
    private var released = false

    override suspend fun emit(value: Any?) {
        // check throws IllegalStateException once released, so a kept reference cannot emit late.
        check(!released) { "Flow collector used after the start action ended" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
