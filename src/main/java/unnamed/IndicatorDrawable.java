/*
 * Keeps all timing and arc state in public fields, so the frame runnable can read and advance it
 * on every frame. Subclasses supply stop and resetStep, which act on these same fields.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

/**
 * An indeterminate progress drawable whose frames DispatchRunnable kind 7 advances (frameRunner):
 * mode 0 only times the show and hide, mode 1 also turns a growing and shrinking arc through colors.
 * state 1 is showing (for holdTime), 4 hiding (for idleTimeout); step is the arc's phase (-1 before
 * its first cycle).
 */
public abstract class IndicatorDrawable extends Drawable implements Animatable {
    public Runnable frameRunner;
    public long idleTimeout, holdTime;
    public int mode, state;
    public long startTime;
    public Interpolator interpolator;
    public float baseStart, sweepAngle;
    public int[] colors;
    public int sweepDuration, pauseTime;
    public long lastFrame;
    public float period;
    public boolean reverse;
    /**
     * Starting at -1 puts a new drawable in the before-first-cycle state without any reset call.
     */
    public int step = -1;
    public long stepStart;
    public float rotation, offset;
    public int colorIndex;

    public abstract void stop(boolean immediately);

    public abstract void resetStep();
}
