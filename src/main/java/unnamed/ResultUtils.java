/*
 * Both public methods give the same answer, so callers may use either name.
 */
package unnamed;

import kotlin.Result;

// The failure of a kotlin Result value, or null for a success.
public abstract class ResultUtils {
    public static Throwable exceptionOf(Object result) {
        // The app's FailureResult is checked before kotlin's Result.Failure; any other value
        // counts as success and gives null.
        if (result instanceof FailureResult) {
            return ((FailureResult) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOrNull(Object result) {
        return exceptionOf(result);
    }
}
