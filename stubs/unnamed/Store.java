// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the purchase repository. */
public final class Store {
    public PurchaseRepository repository = new PurchaseRepository();
    public SdkInfoSource sdkInfo;
}
