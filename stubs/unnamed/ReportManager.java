// Stands for Firebase Crashlytics' controller (not served here): only what ContentRouter calls.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The crash report manager: no crash reports are kept here, so sending finishes at once. */
public final class ReportManager {
    public final ReportQueue taskSource = new ReportQueue();
    public final Holder settingsHolder = new Holder();

    public static Task startReports(ReportManager manager) {
        return Tasks.forResult(null);
    }

    /** Sends the queued reports on a worker. */
    public static final class ReportQueue {
        public Task submit(Object settings, EventBus worker) {
            return Tasks.forResult(null);
        }
    }

    /** Holds the manager's worker. */
    public static final class Holder {
        public Object value;
    }
}
