// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

/** A coupon the buyer may apply. */
public final class Coupon {
    public final String id;

    public Coupon(String id) {
        this.id = id;
    }
}
