/*
 * RequestError with a fixed message; the cause is kept for callers that need the original
 * exception.
 */
package unnamed;

/** A request that failed because the service could not be reached. */
public class ConnectionError extends RequestError {
    public ConnectionError(Throwable cause) {
        super("connection error", cause);
    }
}
