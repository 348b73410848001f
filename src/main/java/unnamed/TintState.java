/*
 * Shared constant state for TintedDrawable: a shape, a shader, an elevation, three tint lists, a
 * tint mode, optional bounds, alpha, paint style, shadow settings and scale. Both constructors
 * first set the same defaults: SRC_IN mode, alpha 255, scale 1, zero offsets and shadow, and
 * FILL_AND_STROKE style. The copy constructor then overwrites every field from another state.
 * newDrawable builds a TintedDrawable over this state, with both of its dirty flags set so it
 * rebuilds on first use.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TintState extends Drawable.ConstantState {
    public float elevation;
    public ShaderProvider shader;
    public PathBuilder shape;

    public ColorStateList iconTint;
    public ColorStateList backgroundTint;
    public ColorStateList strokeTint;
    public PorterDuff.Mode tintMode;
    public Rect bounds;
    public int alpha;
    public Paint.Style style;
    public int shadowRadius;
    public float offsetX;
    public float offsetY;
    public int shadowColor;
    public float scaleX;
    public float scaleY;

    /**
     * Copies every field from other. The shape, shader and color lists are shared by reference,
     * but bounds gets its own Rect, so resizing one drawable does not move the other.
     */
    public TintState(TintState other) {
        this.iconTint = null;
        this.backgroundTint = null;
        this.strokeTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.bounds = null;

        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.alpha = 255;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.shadowColor = 0;
        this.shadowRadius = 0;
        this.style = Paint.Style.FILL_AND_STROKE;

        this.shape = other.shape;
        this.shader = other.shader;
        this.elevation = other.elevation;
        this.iconTint = other.iconTint;
        this.backgroundTint = other.backgroundTint;
        this.tintMode = other.tintMode;
        this.strokeTint = other.strokeTint;

        this.alpha = other.alpha;
        this.scaleX = other.scaleX;
        this.shadowRadius = other.shadowRadius;
        this.scaleY = other.scaleY;
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
        this.shadowColor = other.shadowColor;
        this.style = other.style;
        // When other has no bounds, this copy keeps the null default.
        if(other.bounds != null) {
            this.bounds = new Rect(other.bounds);
        }
    }

    @Override  // android.graphics.drawable.Drawable$ConstantState
    public final int getChangingConfigurations() {
        // Reports no configuration changes that would require the state to be rebuilt.
        return 0;
    }

    @Override  // android.graphics.drawable.Drawable$ConstantState
    public Drawable newDrawable() {
        TintedDrawable drawable = new TintedDrawable(this);
        // Both flags are set so the new drawable recomputes its cached state and path before
        // drawing.
        drawable.isDirty = true;
        drawable.isPathDirty = true;
        return drawable;
    }

    /**
     * Fresh state for a shape, with no shader and all other fields at their defaults.
     */
    public TintState(PathBuilder shape) {
        this.iconTint = null;
        this.backgroundTint = null;
        this.strokeTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.bounds = null;

        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.alpha = 255;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.shadowColor = 0;
        this.shadowRadius = 0;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shape = shape;
        this.shader = null;
    }
}
