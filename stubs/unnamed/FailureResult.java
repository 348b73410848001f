// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A failed result of a call. */
public final class FailureResult extends kotlin.Result.Failure {
    public FailureResult(Throwable error) {
        super(error);
    }
}
