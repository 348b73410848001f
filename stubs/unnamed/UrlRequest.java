// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A request to the payment API: a path relative to the base URL, the HTTP method and extra headers. */
public abstract class UrlRequest {
    public abstract String path();

    public abstract String method();

    public abstract java.util.Map headers();
}
