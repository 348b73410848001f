/*
 * An immutable value holding five long amounts that break down a discount, with field-by-field
 * equality, a matching hash and a readable string. Values are stored exactly as given: nothing
 * checks that the total discount equals the coupon plus the bonuses, or that the totals agree with
 * each other. Because equals and hashCode use the same five fields, equal instances always hash
 * alike, which makes the class usable as a map key.
 */
package unnamed;

public final class DiscountInfo {

    public final long couponDiscount;

    public final long bonusesDiscount;

    public final long originalAmount;

    public final long totalAmount;

    public final long totalDiscount;

    public DiscountInfo(long couponDiscount, long bonusesDiscount, long originalAmount, long totalAmount, long totalDiscount) {

        this.couponDiscount = couponDiscount;
        this.bonusesDiscount = bonusesDiscount;
        this.originalAmount = originalAmount;
        this.totalAmount = totalAmount;
        this.totalDiscount = totalDiscount;
    }

    /**
     * Compares all five amounts. Any other type, including null, gives false.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DiscountInfo)) {
            return false;
        }

        DiscountInfo other = (DiscountInfo) obj;

        if (this.couponDiscount != other.couponDiscount) {
            return false;
        }

        if (this.bonusesDiscount != other.bonusesDiscount) {
            return false;
        }

        if (this.originalAmount != other.originalAmount) {
            return false;
        }

        if (this.totalAmount != other.totalAmount) {
            return false;
        }

        if (this.totalDiscount != other.totalDiscount) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        // Folds each long to an int by XORing its high and low halves, the same way Long.hashCode
        // does, and combines the five results with the usual multiply-by-31 chain.
        int i1 = ((int) (this.couponDiscount ^ (this.couponDiscount >>> 32))) * 31;
        int i2 = (i1 + ((int) (this.bonusesDiscount ^ (this.bonusesDiscount >>> 32)))) * 31;
        int i3 = (i2 + ((int) (this.originalAmount ^ (this.originalAmount >>> 32)))) * 31;
        int i4 = (i3 + ((int) (this.totalAmount ^ (this.totalAmount >>> 32)))) * 31;

        return i4 + ((int) (this.totalDiscount ^ (this.totalDiscount >>> 32)));
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();
        // The printed label is DiscountInfoDto, not the class name, so logs show that name.
        sb.append("DiscountInfoDto(couponDiscount=");
        sb.append(this.couponDiscount);
        sb.append(", bonusesDiscount=");
        sb.append(this.bonusesDiscount);
        sb.append(", originalAmount=");
        sb.append(this.originalAmount);
        sb.append(", totalAmount=");
        sb.append(this.totalAmount);
        sb.append(", totalDiscount=");
        sb.append(this.totalDiscount);
        sb.append(')');

        return sb.toString();
    }

}
