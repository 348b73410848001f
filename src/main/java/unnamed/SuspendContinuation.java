/*
 * Records each resumed result and hands this continuation back to the coroutine's step method.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuationImpl
{
	public final Coroutine coroutine;
	public Object result;
	public int resultState;
	
	public SuspendContinuation(Coroutine coroutine, BaseContinuationImpl cont)
	{
		super(cont);
		this.coroutine = coroutine;
	}
	
	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// Sets the top bit of resultState while keeping its lower bits.
		this.resultState |= Integer.MIN_VALUE;
		return coroutine.step(this);
	}
}
