/*
 * Draws white snowflakes as the planet view's overlay. Each flake is index i across the parallel
 * x, y, speed and size arrays. onSurfaceChanged scatters the flakes over the view, onTick moves
 * them down and requests a redraw, and drawOverlay paints them as circles. stop and restart act
 * only while this effect is the view's current overlay.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Random;

import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/** Snowflakes falling over the planet. */
public class SnowEffect extends PlanetOverlay {
    /**
     * This is the length of all four per-flake arrays.
     */
    public static final int FLAKES = 80;
    public final Activity activity;
    public final Random random = new Random();
    public final float[] x = new float[FLAKES];
    public final float[] y = new float[FLAKES];
    public final float[] speed = new float[FLAKES];
    public final float[] size = new float[FLAKES];
    public int width;
    public int height;
    /** Set while the view was not measured when the effect was made; the flakes are placed once it has a size. */
    public boolean pending;

    public SnowEffect(Activity activity, PlanetView planetView) {
        super(planetView);
        this.activity = activity;
        overlayPaint.setColor(Color.WHITE);
    }

    @Override
    public void drawPlanet(Canvas canvas) {
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (pending) {
            return;
        }
        for (int i = 0; i < FLAKES; i++) {
            canvas.drawCircle(x[i], y[i], size[i], overlayPaint);
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
        // A zero or negative size leaves the flakes as they were. For example, scale 2 and a
        // random draw of 0.25 give a speed of (0.5 + 0.25) * 2 = 1.5 px per tick, and the radius
        // is 1 to 3 times scale.
        if (width > 0 && height > 0) {
            for (int i = 0; i < FLAKES; i++) {
                x[i] = random.nextFloat() * width;
                y[i] = random.nextFloat() * height;
                speed[i] = (0.5f + random.nextFloat()) * scale;
                size[i] = (1.0f + random.nextFloat() * 2.0f) * scale;
            }
            pending = false;
        }
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        // This rescatters every flake at the new scale using the last known size. While that size
        // is still 0, nothing is placed.
        onSurfaceChanged(width, height);
    }

    @Override
    public void stop() {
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
        if (pending) {
            return;
        }
        for (int i = 0; i < FLAKES; i++) {
            y[i] += speed[i];
            // A flake that passes the bottom edge restarts at the top at a fresh random x and
            // keeps its speed and size.
            if (y[i] > height) {
                y[i] = 0;
                x[i] = random.nextFloat() * width;
            }
        }
        planetView.postInvalidateOnAnimation();
    }
}
