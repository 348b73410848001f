// Stands for a Firebase Crashlytics crash-time task (not served here): only what ContentRouter calls.
package unnamed;

/** Sends reports at crash time through its report manager. */
public final class CrashReportTask {
    public ReportManager reportManager;
}
