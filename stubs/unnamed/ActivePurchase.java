// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase the pay sheet was opened for: its parameters, where it started, and its payment selection. */
public final class ActivePurchase extends SelectionHolder {
    public PurchaseOrigin origin;
    public ru.rustore.sdk.pay.model.ProductPurchaseParams params;
}
