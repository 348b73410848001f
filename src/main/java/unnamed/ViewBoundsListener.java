/*
 * An animator listener that holds a RoundedPointState and overrides none of the adapter's
 * callbacks.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsListener extends AnimatorListenerAdapter {
    private final RoundedPointState mViewBounds;

    public ViewBoundsListener(RoundedPointState roundedPointState) {
        mViewBounds = roundedPointState;
    }
}
