// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Maps a purchase status for the pay sheet. */
public final class PurchaseStatusMapper {
    public Object map(ru.rustore.sdk.pay.model.PurchaseStatus status) {
        return status;
    }
}
