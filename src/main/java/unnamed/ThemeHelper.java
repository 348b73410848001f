/*
 * Reads the stored theme choice, maps it to an AppCompat night mode and applies that mode only if
 * it differs from the current default.
 */
package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the theme setting chosen in the app's settings ("current_theme_setting": "dark",
 * "light" or, by default, "system") as the night mode, before an activity creates its views.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void applyTheme(Activity activity) {
        // A missing key gives system, and any value other than dark or light also falls through to
        // following the system.
        String setting = PreferenceManager.getDefaultSharedPreferences(activity).getString("current_theme_setting", "system");
        int mode;
        if ("dark".equals(setting)) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if ("light".equals(setting)) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        // Skipping an unchanged mode matters because setting the default night mode can recreate
        // AppCompat activities that are already running.
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}
