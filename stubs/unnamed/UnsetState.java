// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The loading indicator's state before anything was asked. */
public final class UnsetState {
    public static final UnsetState INSTANCE = new UnsetState();
}
