/*
 * Base for the picker rows: a string id plus a mutable selected flag.
 */
package unnamed;

/** One row of the theme picker ({@link ThemeSheetFragment}); selected marks the current theme. */
public abstract class ThemeItem {
    public boolean selected;

    public abstract String getId();
}
