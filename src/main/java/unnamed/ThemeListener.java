/*
 * Callback told of a new colour scheme, the dark flag and an animation duration.
 */
package unnamed;

public interface ThemeListener {
    void onSchemeChanged(ColorTheme scheme, boolean dark, int duration);
}
