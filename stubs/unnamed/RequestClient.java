// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay API's HTTP client side: the factory its requests are made by. */
public final class RequestClient {
    public RequestFactory requestFactory;
}
