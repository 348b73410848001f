/*
 * A Runnable for the crash log's queue; each instance applies exactly one write to the core when
 * it runs.
 */
package unnamed;

/** Sets a custom key (kind 0) or the user id (kind 1) of the crash log. */
public final class CustomKeyTask implements Runnable {
    public final CrashLogCore core;
    public final String key;
    public final String value;
    public final int kind;

    public CustomKeyTask(CrashLogCore core, String key, String value, int kind) {
        this.core = core;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            core.userId = value;
        } else {
            // Every kind other than 1 lands here; a null value becomes an empty string because
            // ConcurrentHashMap rejects null values.
            core.customKeys.put(key, value == null ? "" : value);
        }
    }
}
