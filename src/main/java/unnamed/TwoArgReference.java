/*
 * Kotlin function reference that sends a two-argument call, by switchId, to the matching method of
 * its receiver and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound reference to a method of two arguments; switchId picks the member of the receiver. */
public final class TwoArgReference extends FunctionReferenceImpl implements Function2 {
    public final int switchId;

    public TwoArgReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int switchId) {
        super(arity, receiver, owner, name, signature, flags);
        this.switchId = switchId;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The receiver's type must match switchId: 0 needs an ActivityCallbacks and any other
        // value a BrowserTab, or the cast throws ClassCastException.
        switch (this.switchId) {
            case 0:
                ((ActivityCallbacks) this.receiver).onJoin((String) first, (Integer) second);
                return Unit.INSTANCE;
            default:
                // BrowserTab.needSmiles, as the reference names it: a page asks for the smiles panel
                ((BrowserTab) this.receiver).needSmiles((String) first, (String) second);
                return Unit.INSTANCE;
        }
    }
}
