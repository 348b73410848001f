/*
 * Runs one step of a suspend function's state machine and passes the result to the continuation
 * waiting on it. resumeWith calls the subclass's invokeSuspend. A throwable it raises is wrapped
 * as a failure and sent on like a normal value. The whole chain shares completion's context.
 */
package unnamed;

/**
 * Base of a suspend function's state machine: resuming runs invokeSuspend, and unless it
 * suspended again its outcome (a value, or a failure when it threw) resumes the completion.
 */
public abstract class BaseContinuationImpl implements Continuation {
    public final Continuation completion;

    public BaseContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public Operation getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // Returning without resuming completion keeps the caller waiting until this
            // continuation is resumed again.
            if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = kotlin.ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
