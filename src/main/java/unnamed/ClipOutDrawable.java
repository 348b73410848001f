/*
 * Draws its content everywhere except one rectangle by clipping that rectangle out of the canvas
 * before the base drawing runs. The rectangle lives in a ClipState: setClipBounds updates it in
 * place, and drawContent reads it on each draw. An empty rectangle turns the clipping off.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipOutDrawable extends ClipDrawableBase {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Not set by the constructor; it must be assigned before drawContent or setClipBounds runs.
     */
    public ClipState state;

    public ClipOutDrawable(TintState tintState) {
        super(tintState);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        if (this.state.clipRect.isEmpty()) {
            super.drawContent(canvas);
            return;
        }
        // save and restore confine the clip to this draw, so later drawing on the same canvas is
        // unaffected.
        canvas.save();
        canvas.clipOutRect(this.state.clipRect);
        super.drawContent(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        // Replaces the state with a new ClipState built from the current one and returns this same
        // drawable.
        this.state = new ClipState(this.state);
        return this;
    }

    public final void setClipBounds(float left, float top, float right, float bottom) {
        RectF rect = this.state.clipRect;
        // Identical bounds return early, so no redraw is requested.
        if (left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom) {
            return;
        }
        rect.set(left, top, right, bottom);
        invalidateSelf();
    }
}
