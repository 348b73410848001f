// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Url;

/** The card binding is loaded. */
public final class CardBindingLoaded extends CardBindingState {
    public boolean hidden;
    public CardBindingDetails details;
    public Url redirectUrl;
}
