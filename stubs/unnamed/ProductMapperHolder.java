// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the product mapper. */
public final class ProductMapperHolder {
    public ProductMapper mapper;
}
