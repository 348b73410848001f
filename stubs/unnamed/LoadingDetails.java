// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Details are loading. */
public final class LoadingDetails extends DetailsState {
}
