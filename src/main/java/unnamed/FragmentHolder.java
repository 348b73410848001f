/*
 * Immutable bundle of a FragmentManager, a WeakReference, a Serializable payload and an int type.
 * The reference does not keep its target reachable.
 */
package unnamed;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public final class FragmentHolder {
    public final int type;
    public final androidx.fragment.app.FragmentManager fragment;
    public final WeakReference fragmentRef;
    public final Serializable payload;

    /**
     * type is the last constructor argument, although it is declared as the first field.
     */
    public FragmentHolder(androidx.fragment.app.FragmentManager fragment, WeakReference ref, Serializable serializable, int type) {
        this.type = type;
        this.fragment = fragment;
        this.fragmentRef = ref;
        this.payload = serializable;
    }
}
