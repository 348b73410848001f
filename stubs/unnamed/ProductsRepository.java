// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The products of the app. */
public final class ProductsRepository {
    public final ProductsDataSource dataSource = new ProductsDataSource();
}
