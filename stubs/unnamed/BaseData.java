// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The keys of the purchase a simple sheet is for. */
public final class BaseData {
    public final String primaryKey;
    public final String secondaryKey;

    public BaseData(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
