/*
 * Holds a non-negative corner radius; a negative one is logged and construction throws.
 */
package unnamed;

public final class CornerSize {
    public final float radius;

    public CornerSize(float f) {
        this.radius = f;
        if (f >= 0.0f) {
            return;
        }
        Logger3.error("Corner radius must be >= 0");
        throw null;
    }
}
