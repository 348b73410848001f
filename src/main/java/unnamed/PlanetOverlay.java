/*
 * Base for overlays drawn on a PlanetView. The constructor prepares a smoothed paint for
 * subclasses, which supply planet and overlay drawing and size handling. start() attaches the
 * overlay to its view, sizes it from the view's visible rect and applies the view's density as
 * scale.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import ru.quarodex.andgalaxy.views.planetview.PlanetView;

public abstract class PlanetOverlay implements AnimationCallback {
    public final PlanetView planetView;
    public final Paint overlayPaint;
    public int state;
    public float scale = 1;

    public PlanetOverlay(PlanetView planetView) {
        this.planetView = planetView;
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.DITHER_FLAG
                | Paint.FILTER_BITMAP_FLAG);
    }

    public abstract void drawPlanet(Canvas canvas);

    public abstract void drawOverlay(Canvas canvas);

    public abstract void onSurfaceChanged(int width, int height);

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Инициализация overlay
     */
    @Override
    public void start() {
        planetView.overlay = this;

        Rect visibleRect = planetView.visibleRect;
        onSurfaceChanged(visibleRect.width(), visibleRect.height());
        // Goes through planetView.overlay, which this method has just set to this instance.
        planetView.overlay.setScale(planetView.density);
    }
}
