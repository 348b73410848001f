// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Title;
import ru.rustore.sdk.pay.model.Url;

/** How a product is shown: icon and title. */
public abstract class ProductVisuals {
    public Url icon;
    public Title title;

    public Url getIcon() {
        return icon;
    }

    public Title getTitle() {
        return title;
    }
}
