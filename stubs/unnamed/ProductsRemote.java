// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Asks the payment service for products. */
public final class ProductsRemote {
    public final ProductsApi api = new ProductsApi();
}
