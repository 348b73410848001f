// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay sheet's results. */
public final class ResultChannel {
    public final ResultStream stream = new ResultStream();

    /** Hands the value to each collector not cancelled. */
    public void send(Object value) {
        for (ActiveTask collector : stream.collectors) {
            if (!collector.cancelled) {
                ((kotlin.jvm.functions.Function1) collector.onValue).invoke(value);
            }
        }
    }
}
