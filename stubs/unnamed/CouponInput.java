// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A coupon code typed in, not applied. */
public final class CouponInput extends CouponState {
    public CouponInput(String input) {
        super(input);
    }
}
