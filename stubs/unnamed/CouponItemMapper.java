// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

/** Maps a domain coupon to its row on the purchase screen. */
public interface CouponItemMapper {
    CouponUiModel map(Coupon coupon);
}
