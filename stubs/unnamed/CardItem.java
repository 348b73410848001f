// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;

/** A card's content: its icon and title; the kind (TitleItem or SubtitleItem) picks the subtitle. */
public abstract class CardItem {
    public final Url icon;
    public final Title title;

    protected CardItem(Url icon, Title title) {
        this.icon = icon;
        this.title = title;
    }

    public Url getIcon() {
        return icon;
    }

    public Title getTitle() {
        return title;
    }
}
