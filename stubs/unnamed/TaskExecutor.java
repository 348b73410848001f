// Stands for a Google library's internal executor; DIRECT runs each task at once on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public static final TaskExecutor DIRECT = new TaskExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
