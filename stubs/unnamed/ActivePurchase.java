// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A pay-sheet dependency the pay client provides; the stand-in holds nothing. */
public final class ActivePurchase {
    public PurchaseOrigin origin;
    public ru.rustore.sdk.pay.model.ProductPurchaseParams params;
}
