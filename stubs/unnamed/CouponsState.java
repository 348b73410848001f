// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

/** The coupons of an order and their selection. */
public final class CouponsState {
    public final Selectable coupons;

    public CouponsState(Selectable coupons) {
        this.coupons = coupons;
    }
}
