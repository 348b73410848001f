// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A service answer's raw body. */
public final class ApiResponse {
    public final String body;
    /** The HTTP status code; 200 unless given. */
    public final int statusCode;

    public ApiResponse(String body) {
        this(body, 200);
    }

    public ApiResponse(String body, int statusCode) {
        this.body = body;
        this.statusCode = statusCode;
    }

    public final String getBody() {
        return body;
    }
}
