// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

public final class FixedPromotion extends Promotion {
    public int amount;
    public String currency;
    public String description;
}
