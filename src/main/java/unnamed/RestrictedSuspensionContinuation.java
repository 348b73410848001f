/*
 * A ContinuationImpl whose context is always EmptyCoroutineContext.INSTANCE.
 */
package unnamed;

public abstract class RestrictedSuspensionContinuation extends ContinuationImpl
{
    public RestrictedSuspensionContinuation(final Continuation continuation) {
        super(continuation);
        // A null continuation is accepted; one with any other context fails through Log2.fail and
        // then throw null.
        if (continuation == null || continuation.getContext() == EmptyCoroutineContext.INSTANCE) {
            return;
        }
        Log2.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
        throw null;
    }
    
    @Override
    public final Operation getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
