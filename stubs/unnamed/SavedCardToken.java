// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Token of a saved card. */
public final class SavedCardToken {
}
