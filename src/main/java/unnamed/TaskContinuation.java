/*
 * Takes a finished Play services task and returns what the next step gets.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

// A step run after a Play services task completes; its answer goes on down the chain.
public interface TaskContinuation {
    Object onTaskComplete(Task task);
}
