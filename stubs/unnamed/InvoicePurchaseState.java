// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase of an invoice. */
public final class InvoicePurchaseState extends PurchaseState {
    public Object first;
    public CouponState couponState;
    public boolean couponLocked;
    public InvoiceInfo invoice;
    public PaymentParams params;

    /** Kotlin's copy: a bit set in mask keeps the old value; bit 1 is couponState. */
    public static InvoicePurchaseState copy(InvoicePurchaseState state, Object first, CouponState couponState, Object a, Object b, Object c, int mask) {
        // Unlike Kotlin's copy, a, b and c are ignored and the other fields always stay old.
        InvoicePurchaseState copy = new InvoicePurchaseState();
        copy.first = (mask & 1) != 0 ? state.first : first;
        copy.couponState = (mask & 2) != 0 ? state.couponState : couponState;
        copy.couponLocked = state.couponLocked;
        copy.invoice = state.invoice;
        copy.params = state.params;
        return copy;
    }
}
