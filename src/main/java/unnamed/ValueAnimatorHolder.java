package unnamed;

import android.animation.ValueAnimator;

/**
 * A fading value (a scroll thumb's alpha): stage 1 while it shows, 2 while it waits to hide, 3 once
 * it fades out (DispatchRunnable kind 10 starts the fade).
 */
public final class ValueAnimatorHolder {
    public final ValueAnimator animator;
    public int stage;

    public ValueAnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }
}
