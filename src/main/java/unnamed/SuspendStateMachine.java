/*
 * Continuation for a suspend routine of SuspendHost; its fields keep the host and value across a
 * suspension.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationStep {
    public Object result;
    public SuspendHost savedHost;
    public StepValue savedValue;
    public int label;
    public final SuspendHost owner;

    public SuspendStateMachine(SuspendHost owner, ContinuationStep continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, and runStep then continues from the
        // saved state with the stored result.
        this.label |= Integer.MIN_VALUE;
        return SuspendHost.runStep(this.owner, this);
    }
}
