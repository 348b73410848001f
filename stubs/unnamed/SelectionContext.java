// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the payment session of a method selection. */
public final class SelectionContext {
    public SessionStore session;
}
