/*
 * The continuation a MultiServiceAdapter.runWithCoroutine call uses once it suspends. On resume it
 * stores the result, marks the label and runs runWithCoroutine again with the same collector and
 * this frame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The frame of a suspended MultiServiceAdapter.runWithCoroutine call: the label where it stopped
 * (its top bit set once resumed), the result it was resumed with and the collector the block emits
 * into. Resuming runs the call again with this frame and hands its outcome to the caller's
 * continuation unless it suspended again.
 */
class CollectFrame(private val owner: MultiServiceAdapter, completion: Continuation<*>?) : Continuation<Any?> {
    /**
     * Casting to a non-null type throws if completion is null, so a completion is required.
     */
    @Suppress("UNCHECKED_CAST")
    private val completion = completion as Continuation<Any?>

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Result<Any?>? = null

    /**
     * Must be set before the first resume, or reading it throws.
     */
    lateinit var collector: SafeSink

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        // The sign bit marks the frame as resumed while the low bits keep the stop point, so label
        // 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        val outcome = try {
            owner.runWithCoroutine(collector, this)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        // A COROUTINE_SUSPENDED outcome means the frame will be resumed again, so completion is
        // left waiting.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(outcome))
        }
    }
}
