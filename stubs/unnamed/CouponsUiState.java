// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

/** The coupon section of the purchase screen. */
public interface CouponsUiState {
    boolean hasPendingRequests();
}
