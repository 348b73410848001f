/*
 * A deferred task that, for action 0, applies the item's stored state to its fragment's view, and
 * for any other action drops the item from the tracker's pending and active collections.
 */
package unnamed;

import android.view.View;

public final class AnimatedItemTask implements Runnable {
    public final int action;
    public final AnimationTracker tracker;
    public final ViewPost item;

    public AnimatedItemTask(AnimationTracker adapter, ViewPost item, int action) {
        this.action = action;
        this.tracker = adapter;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                this.tracker.pending.remove(this.item);
                this.tracker.active.remove(this.item);
                return;
            }
            case 0: 
        }
        // Action 0 does nothing once the item has left the pending set. A removal task that ran
        // first cancels a queued apply.
        if (!this.tracker.pending.contains(this.item)) return;
        int layout = this.item.state;
        View view = this.item.fragment.view;
        // Fails with NullPointerException if the fragment has no view, before any state is
        // applied.
        view.getClass();
        ViewStates.apply(view, layout);
    }
}
