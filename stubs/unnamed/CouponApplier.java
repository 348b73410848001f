// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Applies and resets coupons of a purchase. */
public final class CouponApplier {
    public CouponRepository repository = new CouponRepository();

    /** Whether the coupon field already holds an applied coupon. */
    public static boolean isAlreadyApplied(CouponState state) {
        return state instanceof CouponApplied;
    }

    /** Clears the applied coupon of the state. */
    public void resetCoupon(PurchaseState state, Function1 setState, Function1 emitEvent, Function1 keepSubscription) {
        if (state instanceof InvoicePurchaseState) {
            setState.invoke(InvoicePurchaseState.copy((InvoicePurchaseState) state, null, new CouponInput(""), null, null, null, 253));
        }
    }
}
