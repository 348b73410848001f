/*
 * Static helpers with no shared state: quiet stream closing, image loading, warning-level logging
 * and lazy values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Abstract, so it is not instantiated directly.
 */
public abstract class Logger2 {
    /** Closes stream after error; a failure to close is added to error as suppressed. */
    public static void closeSuppressed(java.io.OutputStream stream, Throwable error) {
        try {
            // A close failure is only attached to error as suppressed and never rethrown, so the
            // caller's original error stays the one reported.
            stream.close();
        } catch (Throwable closeError) {
            error.addSuppressed(closeError);
        }
    }

    public static void loadImage(android.widget.ImageView view, String url, int placeholder, float cornerRadius) {
        StackTraces.loadImage(view, url, placeholder, cornerRadius);
    }

    /** Logs a failure that is dropped afterwards. */
    public static void log(Throwable error) {
        // Logs at warning level with the stack trace and does not rethrow.
        android.util.Log.w("Logger2", "task failed", error);
    }

    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
