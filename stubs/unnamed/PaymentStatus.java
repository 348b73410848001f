// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Status of a payment. */
public final class PaymentStatus {
}
