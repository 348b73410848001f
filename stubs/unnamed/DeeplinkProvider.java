// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Url;

/** The app's deeplink for returning from the payment; none is set up here, so the purchase fails at its scheme check. */
public final class DeeplinkProvider implements Provider {
    /** As a payment method: the bank deeplink it opens. */
    public String deeplink;
    public Url getDeeplink() {
        return new Url("");
    }
}
