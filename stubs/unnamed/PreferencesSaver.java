// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Saves key-value pairs into preferences. */
public final class PreferencesSaver {
    public KeyValidator validator = new KeyValidator();
    public PreferencesHolder prefs;
}
