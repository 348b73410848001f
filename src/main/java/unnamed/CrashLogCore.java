/*
 * Holds the state that CustomKeyTask writes from the worker's queue; customKeys is a
 * ConcurrentHashMap and userId is volatile, so threads reading them see completed writes.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** What the crash log keeps for a report; it is changed only on its worker's queue. */
public final class CrashLogCore {
    public final Worker worker = new Worker();
    /**
     * Never holds a null value: CustomKeyTask stores an empty string in place of null.
     */
    public final ConcurrentHashMap<String, String> customKeys = new ConcurrentHashMap<>();
    public volatile String userId;
    /** When the log was made; log lines carry the time since then. */
    public final long startTime = System.currentTimeMillis();
    /** The log lines that go with a report, as "elapsed-ms message". */
    public final java.util.List<String> logLines = new java.util.ArrayList<>();

    /** Runs the crash log's tasks in order, off the caller's thread. */
    public static final class Worker {
        public final TaskQueue queue = new TaskQueue();
    }
}
