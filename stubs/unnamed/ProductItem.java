// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PackageName;
import ru.rustore.sdk.pay.model.Url;

/** An app shown in a product list: its name, icon, package name and price. */
public final class ProductItem {
    public final AppName name;
    public final Url icon;
    public final PackageName packageName;
    public final PriceValue price;

    public ProductItem(AppName name, Url icon, PackageName packageName, PriceValue price) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.price = price;
    }
}
