// Stands for the RuStore Pay SDK (internal part: a state of the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

/** The confirmation is loading; the product card is shown meanwhile. */
public final class LoadingResult implements AppError {
    public Details details;
    public boolean visible;

    public static final class Details {
        public CardDetails details;
    }
}
