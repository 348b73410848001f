/*
 * Planet overlay that draws a cloud band at the top and, during short random flashes, lightning
 * over the surface. onTick runs the timing by counting down the wait, starting a flash, counting
 * the flash down and asking for a redraw at each change. Both draw methods do nothing until
 * onSurfaceChanged gives a width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/** Dark clouds over the planet with lightning flashing now and then at the edges and in the middle. */
public class ThunderEffect extends PlanetOverlay {
    public final Bitmap border;
    public final Bitmap middle;
    public final Bitmap clouds;
    public final Random random = new Random();
    public final Rect bounds = new Rect();
    public int width;
    public int height;
    /** Ticks left of the current flash, and ticks until the next one. */
    public int flashTicks;
    /**
     * The first flash comes after 100 ticks, and each later wait is drawn afresh when a flash
     * starts.
     */
    public int waitTicks = 100;

    public ThunderEffect(Bitmap border, Bitmap middle, Bitmap clouds, PlanetView planetView) {
        super(planetView);
        this.border = border;
        this.middle = middle;
        this.clouds = clouds;
    }

    @Override
    public void drawPlanet(Canvas canvas) {
        if (width <= 0) {
            return;
        }
        // The clouds span the full width, and their height is the bitmap's height times the
        // inherited scale.
        bounds.set(0, 0, width, (int) (clouds.getHeight() * scale));
        canvas.drawBitmap(clouds, null, bounds, overlayPaint);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (flashTicks <= 0 || width <= 0) {
            return;
        }
        bounds.set(0, 0, width, height);
        canvas.drawBitmap(border, null, bounds, overlayPaint);
        int w = (int) (middle.getWidth() * scale);
        int h = (int) (middle.getHeight() * scale);
        // Centres the middle bolt at the top: a width of 1080 and w of 300 give left 390 and right
        // 690.
        bounds.set((width - w) / 2, 0, (width + w) / 2, h);
        canvas.drawBitmap(middle, null, bounds, overlayPaint);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void stop() {
        // The effect detaches only while it is still the view's current overlay, so a newer
        // overlay is left in place.
        if (planetView.overlay == this) {
            planetView.overlay = null;
        }
        // Clearing the flash and posting a redraw removes any lightning still on screen.
        flashTicks = 0;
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
        // The wait is not counted during a flash, so the next wait begins when the flash ends, and
        // the redraw at zero erases the bolts.
        if (flashTicks > 0) {
            flashTicks--;
            planetView.postInvalidateOnAnimation();
        } else if (--waitTicks <= 0) {
            // a flash of 3 to 8 ticks every 2 to 8 seconds (ticks are 20 ms)
            flashTicks = 3 + random.nextInt(6);
            waitTicks = 100 + random.nextInt(300);
            planetView.postInvalidateOnAnimation();
        }
    }
}
