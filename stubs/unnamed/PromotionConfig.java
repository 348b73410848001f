// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay sheet's promotion settings. */
public final class PromotionConfig {
}
