/*
 * ShapeDrawable calls resize when its size changes, and each call builds a new top-to-bottom
 * gradient spanning the new height. With CLAMP, anything outside the gradient takes the colour at
 * the nearer end.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Makes the vertical background gradient of the planet view from its colors and positions.
 */
public class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;
    public final float[] positions;
    public final int kind;

    public GradientShaderFactory(int[] colors, float[] positions, int kind) {
        this.colors = colors;
        this.positions = positions;
        this.kind = kind;
    }

    @Override
    public Shader resize(int width, int height) {
        // As LinearGradient requires, colors and positions must have the same length, or positions
        // must be null for even spacing.
        return new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);
    }
}
