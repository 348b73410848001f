/*
 * getId reads theme.name on every call, so theme must be set before the item's id is asked for.
 */
package unnamed;

/** A theme picker row for one theme of themes.json; its id is the theme's name. */
public final class PaletteThemeItem extends ThemeItem {
    public ThemeInfo theme;

    @Override
    public String getId() {
        return theme.name;
    }
}
