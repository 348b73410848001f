// Stands for Firebase Crashlytics' controller (not served here): only what the startup settings listener calls.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The crash report controller: no crash reports are kept here, so there are none to send. */
public final class PrefWriter {
    public final ReportSender dataCollector = new ReportSender();
    public final Workers workers = new Workers();
    public final TaskCompletionSource unsentReports = new TaskCompletionSource();

    /** Readies the controller before cached reports are sent. */
    public static void prepare(PrefWriter writer) {
    }

    /** Sends the cached reports on a worker. */
    public static final class ReportSender {
        public void sendReports(Object settings, EventBus worker) {
        }
    }

    /** The controller's workers. */
    public static final class Workers {
        public Object common;
    }
}
