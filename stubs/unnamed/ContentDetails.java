// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Details with content. */
public final class ContentDetails extends DetailsState {
}
