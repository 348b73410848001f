// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the router of stored settings. */
public final class SettingsHolder {
    public ActionRouter router;
    public Object state;
}
