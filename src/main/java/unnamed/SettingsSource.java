/*
 * Two mutable Object slots, context and files directory, null until set.
 */
package unnamed;

/** Where settings are read from: the app context and its files directory (a File). */
public final class SettingsSource {
    public Object context;
    public Object filesDir;
}
