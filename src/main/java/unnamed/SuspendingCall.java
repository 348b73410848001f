/*
 * Continuation frame whose fields hold saved state; resuming stores the result and re-enters
 * SuspendFunctions.execute with this frame.
 */
package unnamed;

public final class SuspendingCall extends BaseContinuationImpl
{
    public Operation context;
    public Object continuation;
    public Object receiver;
    public Object result;
    public int label;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, null, null, null, this);
    }
    
    public SuspendingCall(final Continuation continuation) {
        super(continuation);
    }
}
