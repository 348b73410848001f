// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A request the SDK sends to the payment service. */
public final class RequestType {
    public final String path;

    public RequestType(String path) {
        this.path = path;
    }
}
