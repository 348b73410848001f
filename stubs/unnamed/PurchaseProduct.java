// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchased product as the service lists it. */
public final class PurchaseProduct {
    public String purchaseState;
    public String productType;
}
