// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Carries the SDK's payment events (such as PaymentStarted). */
public final class PaymentEventBus {
    public final Channel channel = new Channel();

    public static final class Channel {
        public final EventChannel events = new EventChannel();
    }
}
