/*
 * Keeps the running colour animators in a shared list, so that a subclass's onStyleChanged can
 * cancel them before it starts new ones.
 */
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Base of the views that follow the theme: keeps the colour animators it started, so a new
 * change can cancel the running ones first.
 */
public abstract class ThemeListenerBase {
    /**
     * Raw list holding Animator objects in the order they were registered.
     */
    public final ArrayList animators = new ArrayList();

    public final void registerAnimator(Animator animator) {
        animators.add(animator);
    }

    /**
     * Each animator is cancelled before the list is emptied, so none keeps running once a new
     * style arrives.
     */
    public final void cancelAnimations() {
        for (Object animator : animators) {
            ((Animator) animator).cancel();
        }
        animators.clear();
    }

    public abstract void onStyleChanged(ColorTheme theme, boolean dark, int animationDuration);
}
