// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The external payment succeeded. */
public final class ExternalPaymentSuccess extends ExternalPaymentResult {
}
