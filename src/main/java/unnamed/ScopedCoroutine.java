/*
 * Passes a completed result straight to the wrapped continuation and then runs the cleanup hook;
 * subclasses change either step by overriding afterResume or onCompletionCleanup.
 */
package unnamed;

/**
 * A coroutine that runs in its caller's scope: the result it completes with resumes the caller's
 * continuation (afterResume), in the context it was made with.
 */
public abstract class ScopedCoroutine implements Continuation {
    public final Continuation continuation;
    public final Operation context;

    public ScopedCoroutine(Continuation continuation, Operation context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public Operation getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // The caller's continuation gets the result first, and cleanup runs only after that call
        // has returned.
        afterResume(result);
        onCompletionCleanup();
    }

    public void afterResume(Object result) {
        continuation.resumeWith(result);
    }

    // Runs once the coroutine has completed.
    public void onCompletionCleanup() {
    }
}
