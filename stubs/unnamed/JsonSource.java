// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The JSON reader of a parser. */
public final class JsonSource {
}
