// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A service answer's raw body. */
public final class ApiResponse {
    public final String body;

    public ApiResponse(String body) {
        this.body = body;
    }

    public final String getBody() {
        return body;
    }
}
