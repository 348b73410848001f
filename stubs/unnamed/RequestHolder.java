// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the factory that makes the SDK's requests. */
public final class RequestHolder {
    public RequestFactory requestFactory;
}
