// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the SDK's payment events. */
public final class PaymentEventsHolder {
    public final PaymentEvents paymentEvents = new PaymentEvents();
}
