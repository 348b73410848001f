/*
 * Holds three parallel float arrays named saturations, lightnesses and hues, plus six shared
 * presets. The static block builds each preset from the constructor defaults and overwrites some
 * entries. The arrays are public and mutable, so a change made through a preset is seen by every
 * user of that shared instance.
 */
package unnamed;

public final class ColorScheme {
    public final float[] saturations;
    public final float[] lightnesses;
    public final float[] hues;

    public static final ColorScheme DEFAULT;
    public static final ColorScheme BRIGHT;
    public static final ColorScheme MUTED;
    public static final ColorScheme DARK;
    public static final ColorScheme VIVID;
    public static final ColorScheme SOFT;

    public ColorScheme() {
        this.saturations = new float[]{0.0F, 0.5F, 1.0F};
        this.lightnesses = new float[]{0.0F, 0.5F, 1.0F};
        this.hues = new float[]{0.24F, 0.52F, 0.24F};
    }

    static {
        // The presets pair up on lightness: DEFAULT and DARK, BRIGHT and VIVID, and MUTED and SOFT
        // set the same lightness entries. The first of each pair sets saturations 0 and 1, the
        // second sets 1 and 2. DARK, for example, ends with saturations {0.0, 0.3, 0.4} and
        // lightnesses {0.55, 0.74, 1.0}. No preset here changes hues.
        DEFAULT = new ColorScheme();
        DEFAULT.lightnesses[0] = 0.55F;
        DEFAULT.lightnesses[1] = 0.74F;
        DEFAULT.saturations[0] = 0.35F;
        DEFAULT.saturations[1] = 1.0F;

        BRIGHT = new ColorScheme();
        BRIGHT.lightnesses[0] = 0.3F;
        BRIGHT.lightnesses[1] = 0.5F;
        BRIGHT.lightnesses[2] = 0.7F;
        BRIGHT.saturations[0] = 0.35F;
        BRIGHT.saturations[1] = 1.0F;

        MUTED = new ColorScheme();
        MUTED.lightnesses[1] = 0.26F;
        MUTED.lightnesses[2] = 0.45F;
        MUTED.saturations[0] = 0.35F;
        MUTED.saturations[1] = 1.0F;

        DARK = new ColorScheme();
        DARK.lightnesses[0] = 0.55F;
        DARK.lightnesses[1] = 0.74F;
        DARK.saturations[1] = 0.3F;
        DARK.saturations[2] = 0.4F;

        VIVID = new ColorScheme();
        VIVID.lightnesses[0] = 0.3F;
        VIVID.lightnesses[1] = 0.5F;
        VIVID.lightnesses[2] = 0.7F;
        VIVID.saturations[1] = 0.3F;
        VIVID.saturations[2] = 0.4F;

        SOFT = new ColorScheme();
        SOFT.lightnesses[1] = 0.26F;
        SOFT.lightnesses[2] = 0.45F;
        SOFT.saturations[1] = 0.3F;
        SOFT.saturations[2] = 0.4F;
    }
}
