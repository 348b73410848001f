/*
 * Links a continuation to the saving and restoring of thread context after an undispatched resume.
 */
package unnamed;

public abstract class TimeoutUtil {
    // The coroutine whose thread context must be restored after an undispatched resume. Only a
    // ThreadContextCoroutine continuation keeps one; it saves the old state to restore later.
    public static ThreadContextCoroutine createThreadContext(Continuation continuation, Operation context, Object oldState) {
        // A null continuation also fails the instanceof test, so it gives null as well.
        if (!(continuation instanceof ThreadContextCoroutine)) {
            return null;
        }
        ThreadContextCoroutine coroutine = (ThreadContextCoroutine) continuation;
        coroutine.saveThreadContext(context, oldState);
        return coroutine;
    }
}
