// Stands for the RuStore SDK's reactive timeout observer (internal): holds the pending upstream and hears the error.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class TimeoutObserver {
    public final AtomicReference pending = new AtomicReference();

    public abstract void onError(Throwable error);
}
