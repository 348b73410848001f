// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Visuals of a card binding. */
public final class BindingState extends ProductVisuals {
}
