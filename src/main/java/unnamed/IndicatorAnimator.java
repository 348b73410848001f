/*
 * Holds the animator, its interpolator and the one State object that animation frames write and
 * drawing reads.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Drives an indicator's progress from its animator: each frame sets indicatorState.progress to
 * the interpolated fraction (AnimationUpdateListener kind 1).
 */
public final class IndicatorAnimator {
    public final State indicatorState = new State();
    public TimeInterpolator interpolator;
    public ValueAnimator animator;

    /** The drawn state of the indicator. */
    public static final class State {
        /**
         * Starts at 0 until the first animation frame writes it.
         */
        public float progress;
    }
}
