/*
 * Immutable trio of coupons, bonuses and info with value equality over exactly those three; the
 * mutable promotion field is left out of equals, hashCode and toString.
 */
package unnamed;

public final class Discount {
    public final CouponList coupons;
    public final BonusList bonuses;
    public final DiscountInfo info;
    /** The promotion the payment method badge shows; none unless the service sends one. */
    public Promotion promotion = new EmptyPromotion();

    public Discount(CouponList coupons, BonusList bonuses, DiscountInfo info) {
        this.coupons = coupons;
        this.bonuses = bonuses;
        this.info = info;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Discount) {
            Discount other = (Discount) obj;
            if (this.coupons.equals(other.coupons) && this.bonuses.equals(other.bonuses) && this.info.equals(other.info)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31 in field order, matching what equals
        // compares, so discounts that differ only in promotion hash alike.
        int result = this.coupons.hashCode();
        result = result * 31 + this.bonuses.hashCode();
        return result * 31 + this.info.hashCode();
    }

    @Override
    public String toString() {
        return "Discount(coupons=" + this.coupons + ", bonuses=" + this.bonuses + ", info=" + this.info + ')';
    }
}
