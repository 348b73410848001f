/*
 * Mutable holder of the single view whose alpha is animated.
 */
package unnamed;

import android.view.View;

/** Fades a view: the animated value is its alpha (AnimationUpdateListener kind 2). */
public final class FadeController {
    public View fadeView;
}
