// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The coupon can't be applied now. */
public final class CouponUnavailableEvent {
    public static final CouponUnavailableEvent INSTANCE = new CouponUnavailableEvent();
}
