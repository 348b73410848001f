// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment waits on a page at a URL. */
public final class UrlState extends PaymentState {
    public final ru.rustore.sdk.pay.model.Url url;
    public final PaymentDetails details;
    public final Throwable error;
    public final boolean enabled;

    public UrlState(ru.rustore.sdk.pay.model.Url url, PaymentDetails details, Throwable error, boolean enabled) {
        this.url = url;
        this.details = details;
        this.error = error;
        this.enabled = enabled;
    }
}
