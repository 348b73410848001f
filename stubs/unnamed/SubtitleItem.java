// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;

/** A card item of its own kind; the card screen picks the subtitle by it. */
public final class SubtitleItem extends CardItem {
    public SubtitleItem(Url icon, Title title) {
        super(icon, title);
    }
}
