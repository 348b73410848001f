// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Where the products come from. */
public final class ProductsDataSource {
    public final ProductsRemote remote = new ProductsRemote();
}
