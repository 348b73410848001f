package unnamed;

public final class ContinuationResult extends ContinuationFrame {
    public DispatchTask job;
    public Object result;
    public int state;

    @Override
    public final Object resumeWithResult(Object obj) {
        // The stored result is read back by the suspend function when it re-enters with this
        // frame.
        this.result = obj;
        // the sign bit marks the frame as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return SuspendIntrinsics.resume(null, null, this);
    }

    public ContinuationResult(ContinuationHandle continuation) {
        super(continuation);
    }
}
