// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/** The pay sheet's result stream: the collectors of the purchase now being paid. */
public final class ResultStream {
    public final Object flow = this;
    public final CopyOnWriteArrayList<ActiveTask> collectors = new CopyOnWriteArrayList<>();

    /** The pay sheet ended with an error (the stand-in's: unpaid); each collector not cancelled gets it. */
    public void sendError(Throwable error) {
        for (ActiveTask collector : collectors) {
            collectors.remove(collector);
            if (!collector.cancelled) {
                ((Function1) collector.onError).invoke(error);
            }
        }
    }
}
