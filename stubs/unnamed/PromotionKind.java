// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

public enum PromotionKind {
    PERCENT, AMOUNT, POINTS, LEVEL, SIMPLE
}
