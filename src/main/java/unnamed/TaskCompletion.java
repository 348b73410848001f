/*
 * Owns a Task2 and completes it with a result or an exception. The constructor registers a
 * listener on the request's task, which runs on the immediate executor once that task finishes.
 */
package unnamed;

public final class TaskCompletion {
    public final Task2 task = new Task2();

    public TaskCompletion(WorkerSettings request) {
        // The listener is bound to this object so the request's outcome can be routed back into
        // this.task.
        TaskCallback listener = new TaskCallback(6, this);
        request.getClass();
        TaskWrapper taskWrapper = new TaskWrapper(request, listener);
        Task2 source = (Task2) request.task;
        source.addOnCompleteListener(DirectExecutors.IMMEDIATE, taskWrapper);
    }

    public final void setException(Exception exception) {
        this.task.setException(exception);
    }

    public final void setResult(Object result) {
        this.task.setResult(result);
    }

    /**
     * Returns false and changes nothing when the task is already complete. Listeners are flushed
     * outside the lock, and only by the call that completed it.
     */
    public final boolean trySetException(Exception exception) {
        Task2 task = this.task;
        task.getClass();
        // A null exception is rejected before the lock is taken.
        Checks.notNull("Exception must not be null", exception);

        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }

        task.listeners.flush(task);
        return true;
    }

    public final void trySetResult(Object result) {
        this.task.trySetResult(result);
    }

    public TaskCompletion() {}
}
