// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Configuration of a purchase: where its requests are made. */
public final class PurchaseConfig {
    public RequestHolder requestHolder;
}
