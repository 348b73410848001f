// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Where the payment configuration came from, and the settings it gives (PaymentConfig is one). */
public interface PaymentConfigSource {
    String getPaymentBaseUrl();

    String getPayToken();

    /** The payment token sent with each request. */
    default String token() {
        return getPayToken();
    }

    boolean isSandboxEnabled();

    boolean isWhiteLabelEnabled();
}
