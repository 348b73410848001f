// Stands for the RuStore Pay SDK (internal part: a state of the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;

/** The product card shown while the confirmation loads: icon and title. */
public final class CardDetails {
    public Url iconUrl;
    public Title title;
}
