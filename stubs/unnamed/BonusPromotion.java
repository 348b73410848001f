// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

public final class BonusPromotion extends Promotion {
    public int value;
    public PromotionKind kind;
}
