/*
 * Carries a bottom sheet's behavior object and inset settings for its inset listener. The two
 * constructor values are fixed; the six flags can be set afterwards and start as false.
 */
package unnamed;

/** What a bottom sheet's insets listener needs: the sheet's behavior and whether gesture insets are read. */
public final class InsetsConfig {
    public final Object behavior;
    public final boolean gestureInsetsEnabled;
    // the sheet's own system-window-inset settings (its style attributes; all off by default)
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    public InsetsConfig(Object behavior, boolean gestureInsetsEnabled) {
        this.behavior = behavior;
        this.gestureInsetsEnabled = gestureInsetsEnabled;
    }
}
