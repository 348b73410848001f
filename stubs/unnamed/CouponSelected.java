// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A coupon is chosen from the available ones. */
public final class CouponSelected implements Selectable {
    public final ArrayList all;
    public final List selected;

    public CouponSelected(ArrayList all, List selected) {
        this.all = all;
        this.selected = selected;
    }
}
