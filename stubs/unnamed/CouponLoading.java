// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A coupon request is running. */
public final class CouponLoading extends CouponState {
    public CouponLoading(String input) {
        super(input);
    }
}
