// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

/** The coupons of a discount. */
public final class CouponList implements Selectable {
    public final List items;

    public CouponList(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CouponList && items.equals(((CouponList) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
