/*
 * Holds one quantized colour and its pixel count, with the colour's HSL worked out only when first
 * asked for.
 */
package unnamed;

import android.graphics.Color;

/** One colour found by the median-cut quantizer (HttpRequest2, type 0) and how many pixels it covers. */
public final class ColorSwatch {
    public final int rgb;
    public final int population;
    private float[] hsl;

    public ColorSwatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }

    /** Hue, saturation and lightness of the colour, computed on the first call. */
    public float[] getHsl() {
        // The cached array itself is returned, so a caller writing into it changes later results;
        // the alpha channel is ignored.
        if (hsl == null) {
            hsl = new float[3];
            androidx.core.graphics.ColorUtils.RGBToHSL(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
        }
        return hsl;
    }
}
