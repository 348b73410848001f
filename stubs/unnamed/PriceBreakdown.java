// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase price split into total, discount, bonus and final amounts (in kopecks). */
public final class PriceBreakdown {
    public long total;
    public long discount;
    public long bonus;
    public long finalAmount;

    /** The breakdown a discount's info gives: original price, coupon and bonus parts, amount to pay. */
    public static PriceBreakdown of(DiscountInfo info) {
        PriceBreakdown breakdown = new PriceBreakdown();
        breakdown.total = info.originalAmount;
        breakdown.discount = info.couponDiscount;
        breakdown.bonus = info.bonusesDiscount;
        breakdown.finalAmount = info.totalAmount;
        return breakdown;
    }
}
