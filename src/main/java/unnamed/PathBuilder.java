/*
 * Contract for producing Path2 values, with scaled, coloured and shaded variants.
 */
package unnamed;

public interface PathBuilder {
    Path2 build();

    Path2 scale(float scale);

    Path2 withColors(int[] colors);

    Path2 withShader(ShaderSpec shader);

    Path2[] getItems();

    boolean isEmpty();
}
