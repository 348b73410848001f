/*
 * Static arithmetic only; the private constructor stops instances.
 */
package unnamed;

/** Small arithmetic used by views. */
public final class MathHelper {
    private MathHelper() {
    }

    /** Moves linearly from {@code from} toward {@code to} by {@code fraction} (0 gives from, 1 gives to); {@code base} is where the move starts from, the same as {@code from}. */
    public static float interpolate(float to, float from, float fraction, float base) {
        // With to 10, from 2, fraction 0.5 and base 2 the result is 6; fraction is not clamped, so
        // 1.5 gives 14.
        return ((to - from) * fraction) + base;
    }
}
