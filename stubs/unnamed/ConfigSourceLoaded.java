// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment configuration was loaded. */
public abstract class ConfigSourceLoaded implements PaymentConfigSource {
}
