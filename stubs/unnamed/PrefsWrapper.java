// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.SharedPreferences;

/** Wraps the preferences a storage reads. */
public final class PrefsWrapper {
    public SharedPreferences prefs;
}
