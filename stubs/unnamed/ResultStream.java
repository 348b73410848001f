// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay sheet's result stream. */
public final class ResultStream {
    public final Object flow = new Object();
}
