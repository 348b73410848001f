/*
 * Draws a colour wash over its bounds with a rectangular hole cut out. draw clips out highlight
 * and fills everything else, and alpha and colour filter both go to the one paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Region;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Fills its bounds with color except the highlighted rectangle, which stays clear. */
public final class SpotlightDrawable extends Drawable {
    /**
     * This RectF is read on every draw, so changing it moves the hole at the next redraw.
     */
    public final RectF highlight;
    private final Paint paint = new Paint();

    public SpotlightDrawable(RectF highlight, int color) {
        this.highlight = highlight;
        this.paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // DIFFERENCE removes the highlight from the clip so the fill skips it. save and restore
        // keep that clip from affecting later drawing.
        canvas.clipRect(this.highlight, Region.Op.DIFFERENCE);
        canvas.drawRect(getBounds(), this.paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
