/*
 * Keeps a listener only weakly, so it can still be collected, next to a count set from n and a
 * flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
    public final WeakReference<Listener> ref;
    public boolean flag;
    public int count;

    public WeakRefHolder(int n, Listener listener) {
        this.ref = new WeakReference<>(listener);
        this.count = n;
    }
}
