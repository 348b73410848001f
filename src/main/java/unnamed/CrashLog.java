/*
 * One shared instance; its setters don't write the core but submit tasks to the core's worker
 * queue.
 */
package unnamed;

/**
 * The app's crash log (its embedded crash reporter): the user id and the custom keys (last server
 * command, planet) that go with a crash report.
 */
public final class CrashLog {
    private static final CrashLog INSTANCE = new CrashLog();

    public final CrashLogCore core = new CrashLogCore();

    public static CrashLog getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        // Kind 1 makes the task set the user id, so the key is passed as null.
        core.worker.queue.submit(new CustomKeyTask(core, null, userId, 1));
    }
}
