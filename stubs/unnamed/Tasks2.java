// Stands for the RuStore SDK's task starter (ru.rustore.sdk.core.tasks internals); not served by any registry.
package unnamed;

import ru.rustore.sdk.core.tasks.Task;

/** Runs a task step and hands its value or error to a Task. */
public final class Tasks2 {
    private Tasks2() {
    }

    public static Task start(Single step) {
        Task task = new Task();
        step.subscribe(new SingleObserver() {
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
