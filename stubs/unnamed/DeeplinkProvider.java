// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Url;

/** The app's deeplink for returning from the payment: its package name as the scheme. */
public final class DeeplinkProvider implements Provider {
    /** As a payment method: the bank deeplink it opens. */
    public String deeplink;
    public Url getDeeplink() {
        return new Url(AppContext.get().context.getPackageName() + "://rustore");
    }
}
