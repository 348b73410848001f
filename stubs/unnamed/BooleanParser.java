// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Parses boolean responses. */
public final class BooleanParser {
}
