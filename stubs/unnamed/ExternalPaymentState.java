// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** State of the external payment screen. */
public abstract class ExternalPaymentState {
}
