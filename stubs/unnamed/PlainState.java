// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Visuals of a plain payment. */
public final class PlainState extends ProductVisuals {
}
