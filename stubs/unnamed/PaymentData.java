// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The keys and kind of the purchase a sheet is for. */
public final class PaymentData {
    public final String primaryKey;
    public final String secondaryKey;
    public final Object kind;

    public PaymentData(String primaryKey, String secondaryKey, Object kind) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.kind = kind;
    }
}
