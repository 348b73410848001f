/*
 * A Kotlin function reference without arguments whose invoke branches on switchId. Values 1 and 2
 * cast the bound receiver to BrowserBottomSheetFragment and call close. Any other value returns
 * Unit without calling anything.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a BrowserBottomSheetFragment method without arguments; switchId picks it:
 * 0 onPage (a page came: nothing more to do here), 1 and 2 close. As the browser's settings slot
 * (SettingsStore) it is only kept.
 */
public final class FunctionAdapter extends FunctionReferenceImpl implements Function0, SettingsStore {
    public final int switchId;

    /**
     * The receiver given here is the object close is called on, so it must be a
     * BrowserBottomSheetFragment whenever switchId is 1 or 2, or the cast in invoke throws.
     */
    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int switchId) {
        super(arity, receiver, owner, name, signature, flags);
        this.switchId = switchId;
    }

    @Override
    public Object invoke() {
        switch (this.switchId) {
            case 1:
            case 2:
                ((BrowserBottomSheetFragment) this.receiver).close();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
