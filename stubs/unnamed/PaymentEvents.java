// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's payment events. */
public final class PaymentEvents {
    public final EventChannel channel = new EventChannel();
}
