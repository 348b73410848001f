package unnamed;

import java.lang.ref.WeakReference;

/** A weakly held event listener; it is cleared once the listener is gone. */
public final class ListenerRef extends WeakReference<BundleListener> {
    public final BundleListener target;

    public ListenerRef(BundleListener target) {
        super(target);
        this.target = target;
    }

    public boolean isCleared() {
        return get() == null;
    }
}
