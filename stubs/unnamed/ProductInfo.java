// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

/** The product of a purchase response. */
public final class ProductInfo {
    public final String productId;
    public final String title;
    public final String imageUrl;
    public final List tariffs;

    public ProductInfo(String productId, String title, String imageUrl, List tariffs) {
        this.productId = productId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.tariffs = tariffs;
    }
}
