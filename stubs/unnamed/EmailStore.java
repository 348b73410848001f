// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.AppUserEmail;

/** The user's e-mail for the receipt. */
public final class EmailStore {
    public volatile AppUserEmail email;
}
