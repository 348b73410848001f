// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment service's product requests. */
public final class ProductsApi {
}
