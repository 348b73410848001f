// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase of a product. */
public final class ProductPurchaseState extends PurchaseState {
    public Object first;
    public CouponState couponState;
    public boolean couponLocked;
    public PurchaseInfo purchase;
    public PaymentParams params;

    /** Kotlin's copy: a bit set in mask keeps the old value; bit 1 is couponState. */
    public static ProductPurchaseState copy(ProductPurchaseState state, Object first, CouponState couponState, Object a, Object b, Object c, Object d, int mask) {
        ProductPurchaseState copy = new ProductPurchaseState();
        copy.first = (mask & 1) != 0 ? state.first : first;
        copy.couponState = (mask & 2) != 0 ? state.couponState : couponState;
        copy.couponLocked = state.couponLocked;
        copy.purchase = state.purchase;
        copy.params = state.params;
        return copy;
    }
}
