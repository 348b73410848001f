/*
 * The frame is the continuation handed down to suspending callees, so their resumption comes back
 * here. Its context is borrowed from the caller, so dispatch and cancellation follow the outer
 * coroutine.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The frame of a suspended CoroutineStateHandler call: the label where it stopped (its top bit set
 * once resumed) and the result it was resumed with. Resuming runs the handler again with this frame
 * and hands its outcome to the caller's continuation unless it suspended again.
 */
class EmitFrame(private val owner: CoroutineStateHandler, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion = completion as Continuation<Any?>

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Result<Any?>? = null

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        // Setting the sign bit marks the frame as resumed while the lower bits keep the label. For
        // example, label 2 becomes 0x80000002.
        label = label or Int.MIN_VALUE
        val outcome = try {
            owner.handleSuspend(null, this)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        // When the handler suspended again, it will resume this frame later, so the caller is not
        // resumed now.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(outcome))
        }
    }
}
