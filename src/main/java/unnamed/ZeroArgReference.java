/*
 * Kotlin-style bound function reference whose invoke dispatches on switchId. Each case casts the
 * receiver to ActivityCallbacks or BrowserTab and makes one call on it. Most cases return Unit;
 * cases 7 and 9 return the tab's loading value instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a method without arguments; switchId picks the member of the receiver it
 * stands for (the name and signature only describe it).
 */
public final class ZeroArgReference extends FunctionReferenceImpl implements Function0 {
    public final int switchId;

    public ZeroArgReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int switchId) {
        super(arity, receiver, owner, name, signature, flags);
        this.switchId = switchId;
    }

    @Override
    public Object invoke() {
        // The receiver's type must match the case: for example, a switchId of 3 on a BrowserTab
        // throws ClassCastException.
        switch (this.switchId) {
            // Any result of onClientSettings is dropped; this case always answers Unit.
            case 3:
                ((ActivityCallbacks) this.receiver).onClientSettings();
                return Unit.INSTANCE;
            case 4:
            // Cases 4 and 5 share one body and behave identically.
            case 5: {
                // showParent: the parent browser takes the page, so this one folds away
                ((BrowserTab) this.receiver).setFolded(false);
                return Unit.INSTANCE;
            }
            case 6:
                ((BrowserTab) this.receiver).close();
                return Unit.INSTANCE;
            case 7:
            case 9:
                // isNewRequestBlocked: no new page request while one is loading
                return ((BrowserTab) this.receiver).loading;
            case 8: {
                // onLoad: the request has finished, the loading cover goes
                FoldController controller = ((BrowserTab) this.receiver).foldController;
                // The foldController may be null; the reset is then skipped, and Unit is still
                // returned.
                if (controller != null) {
                    controller.reset();
                }
                return Unit.INSTANCE;
            }
            // Unknown ids do nothing and return Unit instead of throwing.
            default:
                return Unit.INSTANCE;
        }
    }
}
