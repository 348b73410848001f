package unnamed;

import androidx.core.math.MathUtils;

/**
 * Alpha over time in two phases: a ramp from start toward the pivot, then a ramp from the pivot to
 * the end. pivotTime below 0 turns the second phase off.
 */
public final class FadeTimer {
    public long startTime;

    public long endTime;

    public int duration;

    public float startValue;

    public float endValue;

    public long pivotTime;

    public float pivotFactor;

    public int pivotDuration;

    public int repeatCount;

    public final float computeAlpha(long currentTime) {
        // Before startTime, the result is fully transparent.
        if (currentTime < startTime) {
            return 0f;
        }

        // From pivot to end, the alpha will go between (1 - pivotFactor, 1)
        if (pivotTime >= 0 && currentTime >= pivotTime) {
            // Compute alpha depending on the time passed
            float interpolation = (currentTime - pivotTime) / (float) pivotDuration;
            // Worked numbers: pivotFactor 0.5 and half of pivotDuration elapsed give 0.5 × 0.5 +
            // 0.5 = 0.75.
            interpolation = MathUtils.clamp(interpolation, 0f, 1f);
            return interpolation * pivotFactor + (1 - pivotFactor);
        }

        // From start to pivot, the alpha will go between (0, 0.5)
        float interpolation = (currentTime - startTime) / (float) duration;
        interpolation = MathUtils.clamp(interpolation, 0f, 1f);
        // Worked numbers: with duration 200, 100 ms after the start gives 0.5 × 0.5 = 0.25. The
        // first phase never exceeds 0.5.
        return interpolation * .5f;
    }
}
