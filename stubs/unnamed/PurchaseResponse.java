// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase as the service answers it; the service is not rebuilt, so none is ever received. */
public final class PurchaseResponse {
}
