// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase with receipt items. */
public final class ItemizedPurchaseDetails extends PurchaseDetails {
    public java.util.List receiptItems;
}
