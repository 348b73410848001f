/*
 * Kotlin function reference that, when it is called with three arguments, casts them and calls
 * registerUser on its ActivityCallbacks receiver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a method of three arguments; both ids stand for the user registration of
 * an {@link ActivityCallbacks} (id, name, password).
 */
public final class ThreeArgReference extends FunctionReferenceImpl implements Function3 {
    public final int switchId;

    public ThreeArgReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int switchId) {
        super(arity, receiver, owner, name, signature, flags);
        this.switchId = switchId;
    }

    /**
     * Every switchId leads here, an argument of the wrong type fails with ClassCastException, and
     * the call always returns Unit.
     */
    @Override
    public Object invoke(Object first, Object second, Object third) {
        ((ActivityCallbacks) this.receiver).registerUser((Integer) first, (String) second, (String) third);
        return Unit.INSTANCE;
    }
}
