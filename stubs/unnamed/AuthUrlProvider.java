// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Url;

/** The auth URL the pay sheet opens; none is known without the payment service. */
public final class AuthUrlProvider {
    public Url getAuthUrl() {
        return null;
    }
}
