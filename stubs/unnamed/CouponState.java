// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** State of the coupon field: the code typed in. */
public abstract class CouponState {
    public final String input;

    protected CouponState(String input) {
        this.input = input;
    }

    public String getInput() {
        return input;
    }
}
