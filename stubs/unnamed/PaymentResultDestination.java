// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment result screen. */
public final class PaymentResultDestination {
    public final Object result;

    public PaymentResultDestination(Object result) {
        this.result = result;
    }
}
