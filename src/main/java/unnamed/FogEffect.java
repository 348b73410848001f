/*
 * Paints two tiled fog bitmaps on a PlanetView: drawPlanet puts the back layer under the planet's
 * objects and drawOverlay puts the front layer over them. onTick raises offset and asks for a
 * redraw. The back layer is drawn with half that offset, so it drifts at half speed. Nothing is
 * drawn until onSurfaceChanged supplies a positive width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/** Two layers of fog drifting slowly sideways: one behind the planet's objects, one in front. */
public class FogEffect extends PlanetOverlay {
    public final Bitmap back;
    public final Bitmap front;
    public final Rect bounds = new Rect();
    public int width;
    public int height;
    public float offset;

    public FogEffect(Bitmap back, Bitmap front, PlanetView planetView) {
        super(planetView);
        this.back = back;
        this.front = front;
    }

    private void drawLayer(Canvas canvas, Bitmap bitmap, float shift) {
        if (width <= 0) {
            return;
        }
        // The modulo keeps the seam inside the view. For example, width 1000 and shift 1250 give x
        // 250, so the tiles span -750 to 250 and 250 to 1250 and cover the whole view.
        int x = (int) (shift % width);
        bounds.set(x - width, 0, x, height);
        canvas.drawBitmap(bitmap, null, bounds, overlayPaint);
        bounds.set(x, 0, x + width, height);
        canvas.drawBitmap(bitmap, null, bounds, overlayPaint);
    }

    @Override
    public void drawPlanet(Canvas canvas) {
        drawLayer(canvas, back, offset / 2);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        drawLayer(canvas, front, offset);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void stop() {
        // Clears the view's overlay slot only while it still points here, so stopping an effect
        // that was already replaced leaves the new one in place.
        if (planetView.overlay == this) {
            planetView.overlay = null;
        }
        planetView.postInvalidateOnAnimation();
    }

    @Override
    public void restart() {
        if (planetView.overlay == this) {
            start();
        }
    }

    @Override
    public void onTick() {
        // offset is never reset here; drawLayer's modulo maps it back into one width each frame.
        offset += 0.5f * scale;
        planetView.postInvalidateOnAnimation();
    }
}
