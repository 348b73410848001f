// Stands for an internal class of Google's data-sync library (not served by any registry): a sync task and where its steps run.
package unnamed;

import com.google.common.base.Supplier;

public final class SyncTask {
    /** Gives the executor (a ListeningExecutorService) the task's steps run on. */
    public Supplier runnerProvider;
}
