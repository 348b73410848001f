// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Maps product DTOs to products. */
public final class ProductMapper {
    public Object productTypes = new Object();
    public Object periodMapper = new Object();
}
