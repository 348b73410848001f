// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment service's raw answer to a request. */
public final class NetworkRequestResult {
    public final String body;

    public NetworkRequestResult(String body) {
        this.body = body;
    }
}
