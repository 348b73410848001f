/*
 * Coalesces state changes into a single frame callback: dispatch records the latest state and
 * posts a step only when none is pending.
 */
package unnamed;

import android.view.View;

/**
 * Keeps a bottom sheet settling toward state on each animation frame (DispatchRunnable kind 6 is
 * the frame step); posted is set while a step is waiting to run.
 */
public final class DelayedRunnable {
    public final Object sheet;
    public final View view;
    public int state;
    public boolean posted;

    public DelayedRunnable(Object sheet, View view) {
        this.sheet = sheet;
        this.view = view;
    }

    public void dispatch(int state) {
        this.state = state;
        if (!this.posted) {
            // While posted stays true, later calls only overwrite state, so the pending step sees
            // the newest value rather than each one.
            this.view.postOnAnimation(new DispatchRunnable(6, this));
            this.posted = true;
        }
    }
}
