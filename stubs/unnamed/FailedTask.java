// Stands for the RuStore SDK's internal task factories (error / fromCallable); not served by any registry.
package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 0 fails with the given error (or with the error its callable gives); kind 1 answers the
 * callable's value. As a callable it gives the same.
 */
public final class FailedTask extends Task3 implements Callable {
    public final Object source;
    public final int kind;

    public FailedTask(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        Object value = source instanceof Callable ? ((Callable) source).call() : source;
        if (kind == 0 && value instanceof Exception) {
            throw (Exception) value;
        }
        return value;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        Object value;
        try {
            value = call();
        } catch (Throwable error) {
            observer.onError(error);
            return;
        }
        observer.onSuccess(value);
    }
}
