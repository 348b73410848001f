// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the product parser. */
public final class ProductParserHolder {
    public ProductParser parser = new ProductParser();
}
