// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Checks stored keys. */
public final class KeyValidator {
}
