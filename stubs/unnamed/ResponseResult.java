// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What a request's response read gave. */
public final class ResponseResult {
    public final int statusCode;
    public final String body;

    public ResponseResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
