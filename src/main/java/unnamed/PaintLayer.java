/*
 * Draws one filled rectangle 2 × halfWidth wide (800 pixels by default) centred on centerX,
 * spanning y from minus the canvas height up to 0 in the canvas's current coordinates.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A half-transparent band drawn over the scene, centred on centerX.
 */
public class PaintLayer {
    public Paint paint;
    public int centerX;
    public int halfWidth = 400;

    public void draw(Canvas canvas) {
        canvas.drawRect(centerX - halfWidth, -canvas.getHeight(), centerX + halfWidth, 0, paint);
    }
}
