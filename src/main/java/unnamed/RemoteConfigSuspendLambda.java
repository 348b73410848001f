/*
 * Suspend-style lambda with two behaviours chosen by kind. Kind 0 tests whether a BaseCounter is
 * not a LocalSubscription, and any other kind logs a remote config fetch failure message. invoke
 * builds a fresh instance through create, which copies the argument into value, then runs
 * invokeSuspend on that instance.
 */
package unnamed;

import android.util.Log;

public final class RemoteConfigSuspendLambda extends AbstractLambda implements Invoker2 {
    public final int kind;
    /**
     * Set only by create on the new instance. invokeSuspend reads it, cast to BaseCounter for kind
     * 0 and to String otherwise.
     */
    public Object value;

    public RemoteConfigSuspendLambda(final int i, final Resumable continuation, final int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Resumable create(final Resumable continuation, final Object obj) {
        switch (kind) {
            case 0: {
                final RemoteConfigSuspendLambda remoteConfigSuspendLambda = new RemoteConfigSuspendLambda(2, continuation, 0);
                remoteConfigSuspendLambda.value = obj;
                return remoteConfigSuspendLambda;
            }

            default:
                final RemoteConfigSuspendLambda remoteConfigSuspendLambda2 = new RemoteConfigSuspendLambda(2, continuation, 1);
                remoteConfigSuspendLambda2.value = obj;
                return remoteConfigSuspendLambda2;
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (kind) {
            case 0:
            ResultChecks.throwOnFailure(o);
            // The result is a boxed Boolean, e.g. true for any BaseCounter that isn't a
            // LocalSubscription.
            return !(((BaseCounter) value) instanceof LocalSubscription);
        }

        ResultChecks.throwOnFailure(o);
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) value);

        return VoidResult.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0:
            return ((RemoteConfigSuspendLambda) create((Resumable) o2, (BaseCounter) o)).invokeSuspend(VoidResult.INSTANCE);
        }

        ((RemoteConfigSuspendLambda) create((Resumable) o2, (String) o)).invokeSuspend(VoidResult.INSTANCE);
        return VoidResult.INSTANCE;
    }
}
