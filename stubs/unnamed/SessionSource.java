// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A source of the payment session's data. */
public final class SessionSource {
    public ObjectHolder loggerHolder;
}
