// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A request without a body. */
public abstract class NoBodyRequest extends UrlRequest {
}
