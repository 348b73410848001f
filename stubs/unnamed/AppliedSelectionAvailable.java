// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;

/** Coupons may be chosen; the order already has one applied. */
public final class AppliedSelectionAvailable implements Selectable {
    public final ArrayList all;

    public AppliedSelectionAvailable(ArrayList all) {
        this.all = all;
    }
}
