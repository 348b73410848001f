// Stands for the trace-propagation wrapper of Google's file-storage library: the task runs as given.
package unnamed;

import java.util.concurrent.Callable;

public final class CallableWrappers {
    private CallableWrappers() {
    }

    public static Callable wrap(Callable callable) {
        return callable;
    }
}
