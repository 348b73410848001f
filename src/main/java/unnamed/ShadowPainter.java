/*
 * Holds the paints and path for drawing a shadow, plus three shades of one base color with alpha
 * 68, 20 and 0 for a fading gradient. setBaseColor refreshes all three shades and resets the
 * shadow paint to the strongest one. The static color and stop arrays are shared by every
 * instance.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] argbColors3 = new int[3];
    public static final float[] gradientStops3 = {0.0f, 0.5f, 1.0f};
    public static final int[] argbColors4 = new int[4];
    /**
     * The first two stops are both 0.0, so the first two colors meet at the start with no blend
     * between them.
     */
    public static final float[] gradientStops4 = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint clearPaint;
    public final Paint fillPaint;
    public final Paint fillPaintCopy;
    public final Paint shadowPaint;
    public final Path path;
    public int strongAlphaColor;
    public int mediumAlphaColor;
    public int weakAlphaColor;

    public ShadowPainter() {
        Paint paint = new Paint();
        this.clearPaint = paint;
        Paint paint2 = new Paint();
        this.shadowPaint = paint2;
        Path path = new Path();
        this.path = path;
        // This must run after shadowPaint is assigned, because setBaseColor writes its color.
        setBaseColor(-16777216);
        paint.setColor(0);
        Paint paint3 = new Paint(4);
        paint3.setStyle(Paint.Style.FILL);
        this.fillPaint = paint3;
        // The copy takes fillPaint's settings as they are now; later changes to either paint are
        // not shared.
        this.fillPaintCopy = new Paint(paint3);
    }

    public final void setBaseColor(int i) {
        // Alpha 68 out of 255 is about 27% opacity, 20 is about 8%, and 0 is fully transparent.
        this.strongAlphaColor = ColorUtils.setAlphaComponent(i, 68);
        this.mediumAlphaColor = ColorUtils.setAlphaComponent(i, 20);
        this.weakAlphaColor = ColorUtils.setAlphaComponent(i, 0);
        this.shadowPaint.setColor(this.strongAlphaColor);
    }
}
