/*
 * Plain mutable holder for the drawable being faded and the last fraction applied to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Fades a drawable: the animated fraction sets its alpha (0..255) and is kept in alphaFraction
 * (AnimationUpdateListener kind 3).
 */
public final class DrawableFader {
    public Drawable drawable;
    public float alphaFraction;
}
