// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A request sending a JSON body. */
public abstract class JsonBodyRequest extends UrlRequest {
    public String body;
}
