/*
 * Immutable value holding five price figures of a discount breakdown, with field-by-field
 * equality, a hash that matches it and a readable text form.
 */
package unnamed;

public final class DiscountInfo2 {
    public final long originalPrice;
    public final long totalPrice;
    public final long totalDiscount;
    public final long couponDiscount;
    public final long bonusesDiscount;

    public DiscountInfo2(long originalPrice, long totalPrice, long totalDiscount, long couponDiscount, long bonusesDiscount) {
        this.originalPrice = originalPrice;
        this.totalPrice = totalPrice;
        this.totalDiscount = totalDiscount;
        this.couponDiscount = couponDiscount;
        this.bonusesDiscount = bonusesDiscount;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all five longs in declaration order and returns false at the first mismatch, so
        // two instances are equal only when every figure matches.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountInfo2)) {
            return false;
        }
        DiscountInfo2 discountInfo2 = (DiscountInfo2) obj;
        if (this.originalPrice != discountInfo2.originalPrice) {
            return false;
        }
        if (this.totalPrice != discountInfo2.totalPrice) {
            return false;
        }
        if (this.totalDiscount != discountInfo2.totalDiscount) {
            return false;
        }
        if (this.couponDiscount != discountInfo2.couponDiscount) {
            return false;
        }
        return this.bonusesDiscount == discountInfo2.bonusesDiscount;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, starting with originalPrice;
        // with every field 1, since Long.hashCode(1) is 1, this gives 1*31+1=32, 32*31+1=993,
        // 993*31+1=30784, then 30784*31+1=954305.
        return Long.hashCode(this.bonusesDiscount) + ((Long.hashCode(this.couponDiscount) + ((Long.hashCode(this.totalDiscount) + ((Long.hashCode(this.totalPrice) + (Long.hashCode(this.originalPrice) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label reads DiscountInfo rather than the class name; the last figure and the closing
        // ')' are handed to StringUtils2.appendAndClose.
        StringBuilder sb = new StringBuilder("DiscountInfo(originalPrice=");
        sb.append(this.originalPrice);
        sb.append(", totalPrice=");
        sb.append(this.totalPrice);
        sb.append(", totalDiscount=");
        sb.append(this.totalDiscount);
        sb.append(", couponDiscount=");
        sb.append(this.couponDiscount);
        sb.append(", bonusesDiscount=");
        return StringUtils2.appendAndClose(sb, this.bonusesDiscount, ')');
    }
}
