// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The product interactor of the pay client. */
public final class ProductInteractor {
    public final ProductsUseCase productsUseCase = new ProductsUseCase();
}
