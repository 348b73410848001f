// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the state of the current payment. */
public final class PaymentStateHolder {
    public volatile PaymentState current = PaymentState.IDLE;
}
