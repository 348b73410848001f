// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payment session opened without a signed-in user. */
public final class AnonymousSession {
    public final PaymentConfig config;
    public final String localUserId;

    public AnonymousSession(PaymentConfig config, String localUserId) {
        this.config = config;
        this.localUserId = localUserId;
    }
}
