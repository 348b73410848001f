package unnamed;

import android.view.animation.Interpolator;

/**
 * Decelerates with quint. Fast in the beginning and slow in the end.
 */
public final class EaseOutQuintInterpolator implements Interpolator {

    public final int mode;

    public EaseOutQuintInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float v) {
        // Every mode uses the same curve.
        switch (mode) {
            default:
                float v2 = v - 1;
                // f(v) = (v-1)^5 + 1, so f(0)=0, f(1)=1 and f(0.5)≈0.969, which gives the fast
                // start and slow finish.
                return (v2 * v2 * v2 * v2 * v2) + 1;
        }
    }
}
