/*
 * Collects breadcrumbs in the order they are written, each stamped with the milliseconds elapsed
 * since logging started.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the breadcrumbs logged since it started. */
public final class BreadcrumbLogger {
    /** When logging started, in milliseconds since the epoch. */
    public long startTimeMillis;
    public LogWorkers workers;
    /** The breadcrumbs written so far, each "elapsed message". */
    public final List breadcrumbs = new ArrayList();

    /**
     * Synchronized because tasks on the logger's workers may write at the same moment. For
     * example, 1500 with "opened" is stored as "1500 opened".
     */
    public synchronized void writeBreadcrumb(long elapsedMillis, String message) {
        breadcrumbs.add(elapsedMillis + " " + message);
    }
}
