// Stands for an internal class of Google's app-startup tracing library (not served by any registry):
// what each initializer of a task is given.
package unnamed;

public final class TaskContext {
    public final TaskSpec task;

    public TaskContext(TaskSpec task) {
        this.task = task;
    }
}
