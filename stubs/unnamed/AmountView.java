// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The amounts shown on the purchase creation screen. */
public final class AmountView {
    public final String total;
    public final String discount;
    public final String bonus;
    public final String finalAmount;
    public final boolean highlighted;

    public AmountView(String total, String discount, String bonus, String finalAmount, boolean highlighted) {
        this.total = total;
        this.discount = discount;
        this.bonus = bonus;
        this.finalAmount = finalAmount;
        this.highlighted = highlighted;
    }
}
