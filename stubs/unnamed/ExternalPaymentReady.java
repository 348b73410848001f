// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The external payment is ready; it holds the result to show. */
public final class ExternalPaymentReady extends ExternalPaymentState {
    public Object result;
}
