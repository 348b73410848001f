/*
 * Routes one ValueAnimator update to one of several UI targets, picked by an integer kind fixed at
 * construction. Kinds 0 and 4 apply an animated color to a background, kinds 2 and 3 apply an
 * animated alpha, and kind 1 copies an interpolated fraction into an indicator state. Any other
 * kind invalidates a parent view. The target is cast separately in each case, so the kind and the
 * target's type must match or the first update throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final Object target;

    /**
     * Nothing checks that the kind suits the target; a mismatch only shows up at the first
     * animation frame.
     */
    public AnimationUpdateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PlanetChatPanel planetChatPanel = (PlanetChatPanel) obj;
                planetChatPanel.searchContainer.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
            case 1:
                IndicatorAnimator indicatorAnimator = (IndicatorAnimator) obj;
                // Reads the fraction from the target's own animator rather than the one passed in,
                // then runs it through the target's interpolator.
                indicatorAnimator.indicatorState.progress = indicatorAnimator.interpolator.getInterpolation(indicatorAnimator.animator.getAnimatedFraction());
                break;
            case 2:
                FadeController fadeController = (FadeController) obj;
                fadeController.fadeView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 3:
                DrawableFader drawableFader = (DrawableFader) obj;
                // Drawable alpha is an int from 0 to 255, so an animated value of 0.5 becomes
                // (int) 127.5 = 127; the unscaled float is kept in alphaFraction as well.
                drawableFader.drawable.setAlpha((int) (255.0f * ((Float) valueAnimator.getAnimatedValue()).floatValue()));
                drawableFader.alphaFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                break;
            case 4:
                ViewHolder viewHolder = (ViewHolder) obj;
                viewHolder.headerView.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
            // Kind 5 and any unlisted kind land here and expect a MultiAdapter whose delegate is a
            // HostedView.
            default:
                ((View) ((HostedView) ((MultiAdapter) obj).delegate).anchor.getParent()).invalidate();
                break;
        }
    }

    /**
     * The view argument is not stored; kind 5 sends every update to the default branch.
     */
    public AnimationUpdateListener(MultiAdapter multiAdapter, View view) {
        this.kind = 5;
        this.target = multiAdapter;
    }
}
