/*
 * Immutable wrapper around one throwable, stored without checks.
 */
package unnamed;

/** A failed result of a call: what kotlin.Result.Failure holds (that class is final). */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
