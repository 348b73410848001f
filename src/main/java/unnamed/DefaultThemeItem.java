/*
 * Overrides only getId with a fixed id; everything else comes from ThemeItem.
 */
package unnamed;

/** The theme picker's first row: the default theme, id "1001", selected while the system theme is on. */
public final class DefaultThemeItem extends ThemeItem {
    @Override
    public String getId() {
        return "1001";
    }
}
