/*
 * Carries the failure's text plus the exception that caused it.
 */
package unnamed;

/** A failed request to the app's web service. */
public class RequestError extends Exception {
    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
