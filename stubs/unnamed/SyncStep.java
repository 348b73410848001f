// Stands for an internal class of Google's data-sync library (not served by any registry): runs one request of a task.
// Nothing is synced here; the step completes with no value.
package unnamed;

import java.util.concurrent.Callable;

public final class SyncStep implements Callable {
    public final SyncTask task;
    public final SyncRequest request;

    public SyncStep(SyncTask task, SyncRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public Object call() {
        return null;
    }
}
