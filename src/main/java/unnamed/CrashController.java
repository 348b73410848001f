/*
 * Groups the crash reporter's shared state: the crash-file store, a session reporter holding a
 * store reference, a task completed by the unsent-report decision, a data-collection signal and a
 * worker. Everything but fileStore is built together with the controller, so the two completion
 * tasks exist before anyone waits on them. fileStore, storeRef and the worker's executor start
 * null until something assigns them.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FilenameFilter;
import java.util.concurrent.Executor;

/** The crash reporter's controller: where crash files live and what decides on sending them. */
public class CrashController {
    /** Crash files are the ones starting with ".ae". */
    public static final FilenameFilter crashFileFilter = (dir, name) -> name.startsWith(".ae");

    public FileStore fileStore;
    public final SessionReporter sessionReporter = new SessionReporter();
    /** Completed once the user decided about unsent reports. */
    public final TaskCompletionSource<Object> unsentDecision = new TaskCompletionSource<>();
    public final DataCollection dataCollection = new DataCollection();
    public final Worker worker = new Worker();

    public static class SessionReporter {
        /** The ReportStore. */
        public Object storeRef;
    }

    public static class DataCollection {
        /** A TaskCompletionSource completed when data collection is allowed. */
        public Object collectionSignal = new TaskCompletionSource<Object>();
    }

    public static class Worker {
        /**
         * Null until assigned; the controller never creates an executor itself.
         */
        public Executor executor;
    }
}
