// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment configuration is the built-in fallback. */
public abstract class ConfigSourceFallback implements PaymentConfigSource {
}
