// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Where the pay sheet sends its result. */
public final class ResultSource {
    public final ResultChannel channel = new ResultChannel();
    /** Told of a failed connection (DispatchRunnable kind 28 reports one). */
    public ConnectionFailureHolder holder;
}
