// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A value read from storage under its key. */
public final class StoredValue {
    public final String key;
    public final String value;

    public StoredValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
