// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Details failed to load. */
public final class ErrorDetails extends DetailsState {
}
