/*
 * Unchecked exception that keeps the thrown exception as its cause under a fixed message.
 */
package unnamed;

public final class ForeignCodeException extends RuntimeException {
    public ForeignCodeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
