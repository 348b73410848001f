// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Single to PendingResult. */
public final class ResultAdapters {
    private ResultAdapters() {
    }

    public static PendingResult adapt(Single single) {
        return PendingResults.fromResult(single);
    }
}
