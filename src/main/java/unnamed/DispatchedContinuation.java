/*
 * Context lookups and plain resumes go straight through to the wrapped continuation. Only run()
 * inspects the stored result to choose between a normal resume and an exceptional one.
 */
package unnamed;

// A continuation that its dispatcher resumes: result and state are set before it is dispatched,
// and run() resumes the wrapped continuation with that result.
public class DispatchedContinuation implements Continuation, Runnable {
    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;
    /**
     * Read by run(). A ResumeState here marks a failure whose cause is delivered to the
     * continuation instead of a value.
     */
    public Object result;
    public int state;
    public Object value;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public Operation getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }

    public void resumeWithException(Throwable exception) {
        // Wraps the exception in a Kotlin Result failure, so the continuation receives a failed
        // resume rather than a thrown exception.
        continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
    }

    @Override
    public void run() {
        // Read once into a local, so the instanceof check and the resume use the same value.
        Object pending = this.result;
        if (pending instanceof ResumeState) {
            resumeWithException(((ResumeState) pending).cause);
        } else {
            resumeWith(pending);
        }
    }
}
