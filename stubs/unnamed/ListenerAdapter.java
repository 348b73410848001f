// Stands for an internal class of Google's app-startup tracing library (not served by any registry):
// kind 6 is the step run once all initializers of a task (owner) succeeded; it gives no value.
package unnamed;

import java.util.concurrent.Callable;

public final class ListenerAdapter implements Callable {
    public final int kind;
    public final Object owner;

    public ListenerAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        return null;
    }
}
