/*
 * Pooled record of a view holder's animation state: flag bits plus pre-layout and post-layout
 * infos, reused through a shared pool.
 */
package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

/** What is known of one view holder across a layout pass: flag bits (PRE 4, POST 8) and the two infos. Pooled. */
public final class CallbackState {
    /**
     * Keeps at most 20 spare instances. SimplePool is not synchronized, so it suits use from one
     * thread.
     */
    public static final Pools.SimplePool<CallbackState> pool = new Pools.SimplePool<>(20);

    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
    public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

    public static CallbackState obtain() {
        final CallbackState state = pool.acquire();
        // obtain does not reset fields, so a reused instance carries whatever flags and infos it
        // held when it was released.
        return state == null ? new CallbackState() : state;
    }
}
