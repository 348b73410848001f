// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.SharedPreferences;

/** Holds the SDK's preferences. */
public final class PreferencesHolder {
    public SharedPreferences prefs;
}
