// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A coupon is applied. */
public final class CouponApplied extends CouponState {
    public CouponApplied(String input) {
        super(input);
    }
}
