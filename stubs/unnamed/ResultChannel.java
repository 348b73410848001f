// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay sheet's results. */
public final class ResultChannel {
    public final ResultStream stream = new ResultStream();
}
