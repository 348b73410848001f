// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Result of an external payment. */
public abstract class ExternalPaymentResult {
}
