// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay sheet's promotion settings: promotions are off unless the service enables them. */
public final class PromotionConfig {
    public boolean enabled;
}
