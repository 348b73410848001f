// Stands for the RuStore SDK's default task callbacks (internal); not served by any registry.
package unnamed;

import kotlin.jvm.functions.Function1;

/** LOG_ERROR logs a task's error; RECOVER turns a failed update flow into result 0 (no update). */
public final class DefaultAction {
    /** The app's shared failure handler (ErrorCallbacks.ERROR_HANDLER) under the name the update flow gives it. */
    public static final Function1 LOG_ERROR = ErrorCallbacks.ERROR_HANDLER;

    public static final Function1 RECOVER = error -> Integer.valueOf(0);

    private DefaultAction() {
    }
}
