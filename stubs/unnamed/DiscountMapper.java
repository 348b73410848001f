// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Maps the service's discount part; the stand-in service sends none. */
public final class DiscountMapper {
    public Discount map(DiscountDto discount) {
        return null;
    }
}
