// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Adapts a stream. */
public final class FlowAdapters {
    private FlowAdapters() {
    }

    public static Object wrap(Object flow) {
        return flow;
    }
}
