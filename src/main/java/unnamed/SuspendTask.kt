/*
 * Runs one of three small suspendable tasks, chosen by kind. Kind 0 passes its stored index to a
 * notifier's callback. Kind 1 reads the first value of a store's data flow and turns it into a
 * map. Other kinds load a value from a source. invoke builds a fresh task through create for the
 * given completion, then runs its invokeSuspend with Unit as the starting result.
 */
package unnamed

class SuspendTask : LambdaTask, SuspendBlock {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    // The index to report for kind 0, the resume label otherwise.
    @JvmField
    var label: Int = 0

    constructor(notifier: IndexNotifier, index: Int, completion: Resumable?) : super(2, completion) {
        kind = 0
        target = notifier
        label = index
    }

    /**
     * Copies this task for a new completion; kind 0 keeps its index, while kinds 1 and 2 start
     * again from label 0.
     */
    override fun create(completion: Resumable?, o: Any?): Resumable {
        val kind = this.kind
        val target = this.target
        return when (kind) {
            0 -> SuspendTask(target as IndexNotifier, label, completion)
            1 -> SuspendTask(target as StoreHolder, completion, 1)
            else -> SuspendTask(target as ValueLoader, completion, 2)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var outcome = o
        val kind = this.kind
        var value: Any? = null
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val target = this.target
        when (kind) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val callback = (target as IndexNotifier).onIndex
                callback.invoke(Integer.valueOf(label))
                return UnitResult.INSTANCE
            }

            1 -> {
                val label = this.label
                // Label 1 is the resumption after firstOrNull suspended, so the incoming result is
                // that first value.
                if (label != 0) {
                    if (label != 1) {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        return value
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val data = (target as StoreHolder).source.store.getData()
                    this.label = 1
                    outcome = Flows.firstOrNull(data, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val stored = outcome as StoredData?
                value = if (stored != null) stored.toMap() else NoEntries.INSTANCE
                return value
            }

            else -> {
                val label = this.label
                // A label other than 0 or 1 goes to Logger3.fail and returns null.
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val source = (target as ValueLoader).source
                    this.label = 1
                    outcome = source.load(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = UnitResult.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as Resumable?
        when (kind) {
            0 -> {
                (create(completion, scope) as SuspendTask).invokeSuspend(unit)
                return unit
            }

            1 -> return (create(completion, scope) as SuspendTask).invokeSuspend(unit)
            else -> return (create(completion, scope) as SuspendTask).invokeSuspend(unit)
        }
    }

    /**
     * Used by create for kinds 1 and 2; label stays 0, so the task starts from its first step.
     */
    constructor(target: Any?, completion: Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }
}
