/*
 * Captures the elapsed time and text when it is created, so the stamp shows when the message was
 * logged, not when the task runs. For example, 1500 and "start" append the line "1500 start".
 */
package unnamed;

/** Adds a line to the crash log, stamped with the time since the log began. */
public final class LogMessageTask implements Runnable {
    public final CrashLogCore core;
    public final long elapsed;
    public final String message;

    public LogMessageTask(CrashLogCore core, long elapsed, String message) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        core.logLines.add(elapsed + " " + message);
    }
}
