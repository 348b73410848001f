// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A coupon is chosen and already applied to the order. */
public final class AppliedCouponSelected implements Selectable {
    public final ArrayList all;
    public final List selected;

    public AppliedCouponSelected(ArrayList all, List selected) {
        this.all = all;
        this.selected = selected;
    }
}
