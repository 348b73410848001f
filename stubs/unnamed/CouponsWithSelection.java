// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;

/** The coupons with the selected one shown apart. */
public final class CouponsWithSelection implements CouponsUiState {
    public final boolean pending;
    public final boolean applied;
    public final Object selected;
    public final ArrayList items;

    public CouponsWithSelection(boolean pending, boolean applied, Object selected, ArrayList items) {
        this.pending = pending;
        this.applied = applied;
        this.selected = selected;
        this.items = items;
    }

    @Override
    public boolean hasPendingRequests() {
        return pending;
    }
}
