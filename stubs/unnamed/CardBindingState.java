// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** State of the card binding screen. */
public abstract class CardBindingState {
    /** The payment flow's card-binding step. */
    public static final CardBindingState INSTANCE = new CardBindingState() {
    };
}
