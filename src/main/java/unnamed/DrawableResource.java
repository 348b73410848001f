/*
 * Immutable pair of a kind code and a decoded drawable, with no logic beyond holding them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A decoded drawable handed to Glide; kind 0 holds an animated image. */
public final class DrawableResource {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }
}
