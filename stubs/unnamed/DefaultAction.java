// Stands for the RuStore SDK's default task callbacks (internal); not served by any registry.
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** LOG_ERROR logs a task's error; RECOVER turns a failed update flow into result 0 (no update). */
public final class DefaultAction {
    public static final Function1 LOG_ERROR = error -> {
        // Handed the work's outcome: a failure is logged, a value is dropped.
        if (error instanceof Throwable) Log.e("AppUpdate", "task failed", (Throwable) error);
        return Unit.INSTANCE;
    };

    public static final Function1 RECOVER = error -> Integer.valueOf(0);

    private DefaultAction() {
    }
}
