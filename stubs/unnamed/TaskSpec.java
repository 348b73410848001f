// Stands for an internal class of Google's app-startup tracing library (not served by any registry):
// a named task with its initializers, run once.
package unnamed;

import java.util.List;

public final class TaskSpec {
    public String name;
    public TaskTracer tracer;
    public final Object lock = new Object();
    /** Initializers (AsyncFunction of a TaskContext); replaced by an empty list once taken. */
    public List initializers;
}
