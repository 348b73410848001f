// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A state of the current payment. */
public class PaymentState {
    /** No payment running. */
    public static final PaymentState IDLE = new PaymentState();
}
