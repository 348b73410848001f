// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

/** The id of a selected coupon. */
public final class CouponRef {
    public final String id;

    public CouponRef(String id) {
        this.id = id;
    }
}
