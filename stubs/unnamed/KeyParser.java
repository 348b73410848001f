// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Parses key-value responses. */
public final class KeyParser {
}
