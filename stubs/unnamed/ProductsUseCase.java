// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Gets the app's products. */
public final class ProductsUseCase {
    public final ProductsRepository repository = new ProductsRepository();
}
