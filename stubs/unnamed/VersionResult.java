// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The app version name read from the package manager. */
public final class VersionResult {
    public final String value;

    public VersionResult(String value) {
        this.value = value;
    }
}
