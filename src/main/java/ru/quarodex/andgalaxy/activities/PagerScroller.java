/*
 * A Scroller that ignores the duration the pager asks for and always uses 600 ms with a
 * decelerating curve.
 */
package ru.quarodex.andgalaxy.activities;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/** The characters pager's scroller: pages turn slowly and settle softly. */
final class PagerScroller extends Scroller {
    private static final int DURATION = 600;
    private final AcGalaxyMain activity;

    PagerScroller(AcGalaxyMain activity, Context context) {
        super(context, new DecelerateInterpolator());
        this.activity = activity;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Every scroll gets the fixed length; for example, a request for 250 ms still runs for 600
        // ms.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
