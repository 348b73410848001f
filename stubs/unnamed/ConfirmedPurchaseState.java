// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A confirmed purchase of a product. */
public final class ConfirmedPurchaseState extends PurchaseState {
    public Object first;
    public CouponState couponState;
    public boolean flag;
    public PurchaseInfo purchase;
    public PaymentParams params;

    /** Kotlin's copy: a bit set in mask keeps the old value; bit 1 is couponState, bit 16 the flag. */
    public static ConfirmedPurchaseState copy(ConfirmedPurchaseState state, Object first, CouponState couponState, Object a, Object b, boolean flag, Object d, int mask) {
        ConfirmedPurchaseState copy = new ConfirmedPurchaseState();
        copy.first = (mask & 1) != 0 ? state.first : first;
        copy.couponState = (mask & 2) != 0 ? state.couponState : couponState;
        copy.flag = (mask & 16) != 0 ? state.flag : flag;
        copy.purchase = state.purchase;
        copy.params = state.params;
        return copy;
    }
}
