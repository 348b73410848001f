/*
 * Coroutine frame for SuspendingRunner: invokeSuspend stores the resumed value, marks state and
 * calls run again with this frame, passing null and false as the other arguments.
 */
package unnamed;

public final class PendingCallContinuation
extends CoroutineFrame {
    public CallTarget target;
    public Object value;
    public int state;
    public final SuspendingRunner owner;

    public PendingCallContinuation(SuspendingRunner runner, CoroutineFrame completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // set the resume flag before re-entering the runner
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(null, false, this);
    }
}
