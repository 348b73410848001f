/*
 * Shared function that checks a background task's outcome, logs it as a warning only when it is a
 * Throwable, and always returns Unit.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Failure handlers for background work whose failure only matters to the log. */
public final class ErrorCallbacks {
    public static final Function1 ERROR_HANDLER = error -> {
        // Handed the work's outcome: a failure is logged, a value is dropped.
        if (error instanceof Throwable) Log.w("GalaxyApplication", "background task failed", (Throwable) error);
        return Unit.INSTANCE;
    };

    private ErrorCallbacks() {
    }
}
