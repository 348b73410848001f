/*
 * Coroutine lambda of arity 2 that takes a CoroutineScope and a Continuation. invoke builds a
 * fresh instance through create, runs invokeSuspend with Unit, and returns Unit.
 */
package unnamed;

public final class ContinuationInvoker extends AbstractLambda implements Function2 {
    public ContinuationInvoker(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        Continuation continuation2 = new ContinuationInvoker(2, continuation);
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The incoming result is passed to Action.throwOnFailure; after that nothing else happens
        // except returning Unit.
        Action.throwOnFailure(object);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        ContinuationInvoker continuationInvoker = (ContinuationInvoker) create(continuation, scope);
        Unit unit = Unit.INSTANCE;
        continuationInvoker.invokeSuspend(unit);
        return unit;
    }
}
