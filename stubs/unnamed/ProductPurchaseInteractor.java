// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Creates a product purchase through the purchase API. */
public final class ProductPurchaseInteractor {
    public PurchaseApi api;
}
