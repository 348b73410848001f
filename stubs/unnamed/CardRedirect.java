// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Url;

/** A redirect to a card page. */
public final class CardRedirect {
    public Url url;
}
