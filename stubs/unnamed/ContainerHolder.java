// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the container of the shared payment state. */
public final class ContainerHolder {
    public HolderContainer container;
}
