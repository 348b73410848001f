// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A request sending a plain text body. */
public abstract class StringBodyRequest extends UrlRequest {
    public String text;
}
