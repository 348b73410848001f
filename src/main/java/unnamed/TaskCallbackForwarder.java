/*
 * Links a Play services Task to a Task2 completion source. The success, failure and cancellation
 * callbacks pass their outcome straight to the source. onComplete instead posts a TaskRunnable for
 * the finished task to the executor, with code 25 when mode is 0 and 26 for any other mode.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCallbackForwarder implements TaskCompletionHandler, SuccessListener, FailureListener, CancellationListener {

    public final int mode;

    public final Executor executor;

    public final TaskCallback callback;

    public final Task2 taskCompletionSource;

    public TaskCallbackForwarder(Executor executor, TaskCallback callback, Task2 taskCompletionSource, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.callback = callback;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void onCancelled() {
        this.taskCompletionSource.cancel();
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // The runnable runs wherever the executor places it, which may be after onComplete
                // returns.
                TaskRunnable runnable = new TaskRunnable(this, task, 25, false);
                this.executor.execute(runnable);
                return;
            default:
                TaskRunnable runnable1 = new TaskRunnable(this, task, 26, false);
                this.executor.execute(runnable1);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        this.taskCompletionSource.setException(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        this.taskCompletionSource.setResult(obj);
    }

}
