/*
 * A two-argument lambda that reads or increments a counter held at a native address. Mode 0
 * returns the counter's current value, and any other mode increments it and returns the new value;
 * both results are boxed as Integer. The counter address comes from the owner's sharedCounter.
 * invoke builds a fresh instance through create and runs its body with Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterAction extends AbstractLambda implements Invoker2 {
    public final int mode;
    public final CounterOwner owner;

    public SharedCounterAction(CounterOwner ownerCoroutine, Continuation completion, int variant) {
        super(2, completion);
        this.mode = variant;
        this.owner = ownerCoroutine;
    }

    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        // The new instance keeps the owner and mode and differs only in its completion; any
        // non-zero mode becomes 1.
        int variant = this.mode;
        CounterOwner ownerCoroutine = owner;
        switch (variant) {
            case 0:
                return new SharedCounterAction(ownerCoroutine, completion, 0);
            default:
                // Case 1
                return new SharedCounterAction(ownerCoroutine, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int variant = this.mode;
        Unit result = Unit.INSTANCE;

        Scope local = (Scope) receiver;
        Continuation continuation = (Continuation) completion;

        Object value;
        switch (variant) {
            case 0:
                // Call create, which returns a new instance, then invoke suspend
                SharedCounterAction action = (SharedCounterAction) create(continuation, local);
                value = action.invokeSuspend(result);
                return value;
            default:
                // Case 1: Call create, which returns a new instance, then invoke suspend
                SharedCounterAction action1 = (SharedCounterAction) create(continuation, local);
                value = action1.invokeSuspend(result);
                return value;
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        int variant = this.mode;
        NativeSharedCounter coroutineSuspended = SharedCounter.nativeCounter;

        CounterOwner ownerCoroutine = owner;

        // Rethrows if result carries a failure, before any access to the counter.
        Action.throwOnFailure(result);

        Object value;
        switch (variant) {
            case 0: {
                    // The counter is fetched from the owner on every run rather than cached in
                    // this object.
                    SharedCounter pathIndicator = (SharedCounter) ownerCoroutine.sharedCounter.getValue();

                    // Reads the value without changing it; the increment branch below changes it
                    // and returns the updated count.
                    int i2 = coroutineSuspended.nativeGetCounterValue(pathIndicator.address);
                    value = new Integer(i2);
                    return value;
                }
            default: {
                    SharedCounter pathIndicator = (SharedCounter) ownerCoroutine.sharedCounter.getValue();

                    int i3 = coroutineSuspended.nativeIncrementAndGetCounterValue(pathIndicator.address);
                    value = new Integer(i3);
                    return value;
                }
        }
    }
}
