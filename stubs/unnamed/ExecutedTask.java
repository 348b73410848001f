// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.Executor;

/** A Single subscribed to on the given executor (none: on the caller's thread). */
public final class ExecutedTask extends Task3 {
    public final Single source;
    public final Executor executor;
    public final int kind;

    public ExecutedTask(Single source, Executor executor, int kind) {
        this.source = source;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        if (executor == null) {
            source.subscribe(observer);
        } else {
            executor.execute(() -> source.subscribe(observer));
        }
    }
}
