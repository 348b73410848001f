/*
 * Subclasses supply create and invokeSuspend. This class takes the coroutine context from the
 * completion, runs the body on each resumption, and forwards the finished result or failure.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base of a suspend lambda in Kotlin's public shape: a two-argument function (receiver,
 * completion) that kotlinx's launch runs, and a continuation whose resumption runs invokeSuspend
 * and passes the outcome to the completion.
 */
public abstract class SuspendLambdaBase implements Function2, Continuation {
    public final Continuation completion;

    public SuspendLambdaBase(int arity, Continuation completion) {
        this.completion = completion;
    }

    public abstract Continuation create(Continuation completion, Object value);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        // With no completion, the lambda runs in an empty context.
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // COROUTINE_SUSPENDED means the body will resume later, so the completion must not run
            // yet.
            if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            // A thrown exception becomes a failure Result, so the completion is resumed with the
            // error.
            outcome = kotlin.ResultKt.createFailure(e);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
