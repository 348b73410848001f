/*
 * Static helpers that log and time-format queued tasks.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Log lines of a {@link TQConsumer}'s tasks. */
public final class TQJob {
    private TQJob() {
    }

    public static void log(Logger logger, TQContainer task, Object source, String message) {
        // Logged at FINE, so it appears only when the logger allows that level. For example,
        // source "q", message "starting" and thread "w" give "q starting: w".
        logger.log(Level.FINE, source + " " + message + ": " + task.threadName);
    }

    /** A duration in nanoseconds as the largest fitting unit, e.g. "  12 ms" (okhttp's own format). */
    public static String formatDuration(long nanos) {
        return okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(nanos);
    }
}
