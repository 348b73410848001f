// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;

/** The coupons as a list, none selected. */
public final class CouponsList implements CouponsUiState {
    public final ArrayList items;
    public final boolean pending;
    public final boolean applied;

    public CouponsList(ArrayList items, boolean pending, boolean applied) {
        this.items = items;
        this.pending = pending;
        this.applied = applied;
    }

    @Override
    public boolean hasPendingRequests() {
        return pending;
    }
}
