// Stands for play-services-tasks' internal listener that cancels a TaskCompletionSource (package-private in the library).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Holds the completion source to cancel when its cancellation token fires. */
public final class TaskCancelListener {
    public final TaskCompletionSource source;

    public TaskCancelListener(TaskCompletionSource source) {
        this.source = source;
    }
}
