/*
 * Immutable description of one selectable colour theme, pairing its preference name with one
 * palette for light mode and one for dark mode.
 */
package unnamed;

/** One colour theme the user can pick: its name (the "current_theme" preference) and its two palettes. */
public final class ThemeInfo {
    public final String name;
    public final ColorTheme lightPalette;
    public final ColorTheme darkPalette;

    public ThemeInfo(String name, ColorTheme lightPalette, ColorTheme darkPalette) {
        this.name = name;
        this.lightPalette = lightPalette;
        this.darkPalette = darkPalette;
    }
}
