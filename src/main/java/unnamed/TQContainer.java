/*
 * Subclasses implement execute. threadName and source are fixed at construction, and threadName is
 * what TQJob.log prints for the task.
 */
package unnamed;

/**
 * One task of a {@link TQConsumer}: the worker thread takes its name while it runs; execute() runs it
 * once and gives the delay in nanoseconds before it runs again, or -1 when it is done.
 */
public abstract class TQContainer {
    public final String threadName;
    public final Object source;

    protected TQContainer(String threadName, Object source) {
        this.threadName = threadName;
        this.source = source;
    }

    public abstract long execute();
}
