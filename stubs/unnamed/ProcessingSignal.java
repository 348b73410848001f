// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment is being processed. */
public final class ProcessingSignal {
    public static final ProcessingSignal INSTANCE = new ProcessingSignal();
}
