/*
 * Pairs a list with a timer and answers whether the list can still scroll the way the timer's end
 * value points; three flags hold the run's state for other code.
 */
package unnamed;

import android.widget.ListView;

/**
 * Scrolls a list by itself while a drag holds near its edge; DispatchRunnable kind 5 is its frame
 * step, reposted on each animation frame while running is set.
 */
public final class ScrollAnimator {
    public final ListView scrollView;
    public final ListView list;
    public final FadeTimer timer;
    public boolean running, started, touchCancelPending;

    public ScrollAnimator(ListView list, FadeTimer timer) {
        this.scrollView = list;
        this.list = list;
        this.timer = timer;
    }

    /** Whether the list can still scroll in the direction the timer's end value points to. */
    public boolean canScroll() {
        float speed = this.timer.endValue;
        // A zero end value has no direction and gives false; a value of -3.5 checks upward
        // scrolling (-1), 2.0 checks downward (1).
        return speed != 0f && this.list.canScrollList(speed > 0f ? 1 : -1);
    }
}
