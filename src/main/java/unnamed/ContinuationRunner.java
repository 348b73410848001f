/*
 * Suspendable step that runs its stored block once and then resumes with the block's outcome.
 */
package unnamed;

public final class ContinuationRunner extends ContinuationStep {

    public int label;
    public final Invoker2 block;
    public final Continuation completion;

    public ContinuationRunner(Continuation continuation, Operation operation, Invoker2 block, Continuation completion) {
        super(continuation, operation);
        this.block = block;
        this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object object;
        // Label 0 runs the block with completion and this step; label 1 means the block suspended
        // and obj is its result, rethrown if it is a failure; any other label means the step
        // already finished.
        int label = this.label;
        if (label == 0) {
            this.label = 1;
            Action.throwOnFailure(obj);
            object = this.block.invoke(this.completion, this);
        } else if (label != 1) {
            Log2.fail("This coroutine had already completed");
            object = null;
        } else {
            this.label = 2;
            Action.throwOnFailure(obj);
            object = obj;
        }
        return object;
    }
}
