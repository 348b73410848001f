/*
 * Holds the current theme and the light/dark setting, plus a set of listeners notified with the
 * active palette. isDark decides from the setting string, getScheme picks the theme's matching
 * palette, and register pushes that palette to a new listener immediately.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashSet;

/**
 * The app's colour theme: the chosen theme, its light/dark setting ("light", "dark" or "system")
 * and the views that follow it. A registered view gets the current colours at once.
 */
public final class PlanetRenderer implements PageRepository {
    public HashSet listeners;
    public ComponentRegistry registry;
    public ThemeInfo theme;
    public String themeName;
    public Boolean auto;
    public String setting;
    public ThemeCallback callback;

    public final boolean isDark() {
        // Any other setting, including "light", null or an unknown string, gives light mode.
        if ("dark".equals(setting)) {
            return true;
        }
        if ("system".equals(setting)) {
            // Uses Resources.getSystem(), so it follows the device-wide night mode, not an
            // activity's own configuration.
            int night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night == Configuration.UI_MODE_NIGHT_YES;
        }
        return false;
    }

    public final ColorTheme getScheme() {
        return isDark() ? theme.darkPalette : theme.lightPalette;
    }

    public final void register(ThemeListenerBase listener) {
        // The HashSet keeps one entry per listener, yet registering it again still triggers
        // another onStyleChanged call.
        listeners.add(listener);
        // The listener gets the current palette and dark flag, with 0 as the third argument.
        listener.onStyleChanged(getScheme(), isDark(), 0);
    }

    public final void unregister(ThemeListenerBase listener) {
        listeners.remove(listener);
    }
}
