/*
 * A one-method callback that receives the completed Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

// A callback run when a Play services task completes.
public interface TaskCompleteListener {
    void onComplete(Task task);
}
