// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** State of the details view. */
public abstract class DetailsState {
}
