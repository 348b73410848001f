// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

/** No coupon section. */
public final class NoCouponsState implements CouponsUiState {
    public static final NoCouponsState INSTANCE = new NoCouponsState();

    @Override
    public boolean hasPendingRequests() {
        return false;
    }
}
