/*
 * Copies each animated colour onto the owner's root view background. The animated value is unboxed
 * from Integer, so the animator must produce Integer colours, as ofArgb does.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Kind 1 paints each animated colour on the colorizer's root background.
 */
public final class StyleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ThemeColorizer owner;
    public final int kind;

    public StyleAnimationListener(ThemeColorizer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.rootView.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
