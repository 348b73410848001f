// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.ProductType;

/** Parses product types. */
public final class ProductTypes {
    private ProductTypes() {
    }

    public static ProductType parse(String type) {
        return ProductType.valueOf(type);
    }
}
