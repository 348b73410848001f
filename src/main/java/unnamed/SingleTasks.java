// Part of the RuStore SDK's reactive library (ru.rustore.sdk.core.tasks bridge): runs a Single and gives its outcome as a Task.
package unnamed;

import ru.rustore.sdk.core.tasks.Task;

/**
 * A static helper with a private constructor, so it is never instantiated.
 */
public final class SingleTasks {
    private SingleTasks() {
    }

    public static Task toTask(Single single) {
        final Task task = new Task();
        // The task is returned at once and gets its result or error whenever the single reports,
        // which may be before or after toTask returns.
        single.subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                task.setResult(value);
            }

            @Override
            public void onError(Throwable error) {
                task.setError(error);
            }
        });
        return task;
    }
}
