// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Gives the details of the product being bought; the stand-in gives none. */
public final class ProductDetailsProvider {
}
