/*
 * Pending smooth-scroll request applied to a RecyclerView through LibraryAccess calls on named
 * members. A queued target position takes priority and jumps straight there. Otherwise a pending
 * update starts the view's flinger with the stored distance, duration and interpolator.
 */
package unnamed;

import android.util.Log;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public int targetPosition;
    public Interpolator interpolator;
    public boolean pendingUpdate;
    public int consecutiveUpdates;

    public final void runIfNecessary(RecyclerView recyclerView) {
        int i = this.targetPosition;
        if (i >= 0) {
            // Cleared to -1 before the jump, so the position is used only once.
            this.targetPosition = -1;
            LibraryAccess.call(recyclerView, "jumpToPositionForSmoothScroller", new Class<?>[] {int.class}, i);
            this.pendingUpdate = false;
            return;
        }
        if (!this.pendingUpdate) {
            // With no update this pass, the run of back-to-back updates has ended, so the counter
            // starts again.
            this.consecutiveUpdates = 0;
            return;
        }
        Interpolator interpolator = this.interpolator;
        // Both validation failures throw IllegalStateException with pendingUpdate still set, so the same
        // action is checked again on the next pass.
        if (interpolator != null && this.duration < 1) {
            Logger3.fail("If you provide an interpolator, you must set a positive duration");
            return;
        }
        int i2 = this.duration;
        if (i2 < 1) {
            Logger3.fail("Scroll duration must be a positive number");
            return;
        }
        LibraryAccess.call(LibraryAccess.get(recyclerView, "mViewFlinger"), "smoothScrollBy", new Class<?>[] {int.class, int.class, int.class, Interpolator.class}, this.dx, this.dy, i2, interpolator);
        int i3 = this.consecutiveUpdates + 1;
        this.consecutiveUpdates = i3;
        // Counts passes in a row that each started a scroll; from the eleventh on, an error is
        // logged, but the scroll still runs.
        if (i3 > 10) {
            Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently. Make sure you are not changing it unless necessary");
        }
        this.pendingUpdate = false;
    }
}
