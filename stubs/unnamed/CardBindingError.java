// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The card binding failed. */
public final class CardBindingError extends CardBindingState {
}
