/*
 * Continuation that keeps the state of a suspended SuspendingSource.load call. On resumption it
 * stores the result and calls load again with itself.
 */
package unnamed;

import java.io.Serializable;

public final class CoroutineState2 extends ContinuationBase {
  public Object value;
  public Object state;
  public Serializable serializable;
  public LockHandle mutex;
  public boolean nested;
  public int flags;
  public Object nextValue;
  public int bits;
  public final SuspendingSource owner;

  public CoroutineState2(SuspendingSource owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.nextValue = result;
    // Sets the sign bit of bits after storing the result and before load is re-entered with this
    // same object.
    this.bits |= Integer.MIN_VALUE;
    return SuspendingSource.load(this.owner, false, this);
  }
}
