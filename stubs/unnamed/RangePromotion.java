// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

public final class RangePromotion extends Promotion {
    public int min;
    public int max;
    public String description;
}
