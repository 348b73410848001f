/*
 * Combines two roles. Instances are task listeners that log each outcome tagged with their kind,
 * and the static helpers throw or log using the given message. The no-argument constructor sets
 * kind to -1.
 */
package unnamed;

import java.io.IOException;

public class ErrorLogger implements ru.rustore.sdk.core.tasks.OnSuccessListener, ru.rustore.sdk.core.tasks.OnFailureListener {
    /** The payment SDK's logger an instance reports through (see Logging.error). */
    public Object logger;
    /** As a task listener: which step's outcome it logs. */
    public final int kind;

    public ErrorLogger() {
        // Log lines from an instance made this way are tagged with -1.
        this(-1);
    }

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    /** As a task listener: logs the step's value. */
    @Override
    public void onSuccess(Object result) {
        // Writes a debug line of the form kind: value, for example "3: null" for step 3 succeeding
        // with null.
        android.util.Log.d("ErrorLogger", kind + ": " + result);
    }

    /** As a task listener: logs the step's error. */
    @Override
    public void onFailure(Throwable throwable) {
        // The kind number is the message, and the throwable is attached for its stack trace.
        android.util.Log.e("ErrorLogger", String.valueOf(kind), throwable);
    }

    public static void report(String message) {
        // report, nullValue and fail all throw NullPointerException with the message and never
        // return normally.
        throw new NullPointerException(message);
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    /** A required value was null: throws NullPointerException with the given text. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void logError(String message) {
        // Only logs at error level; unlike its neighbours, it returns normally.
        android.util.Log.e("ErrorLogger", message);
    }

    public static void ioError(String message) throws IOException {
        // Throws a checked IOException, so callers must declare or catch it.
        throw new IOException(message);
    }
}
