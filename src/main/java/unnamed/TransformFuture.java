/*
 * Meant to run once when the input future completes: it applies the transform and stores the
 * outcome through setResult or setException.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Future that runs a transform on the input future's value once it is done. */
public abstract class TransformFuture extends AbstractFuture implements Runnable {
    public ListenableFuture inputFuture;
    public Object function;

    public TransformFuture(ListenableFuture inputFuture, Object function) {
        this.inputFuture = inputFuture;
        this.function = function;
    }

    public abstract Object transform(Object function, Object input) throws Exception;

    public abstract void setResult(Object result);

    @Override
    public final void run() {
        ListenableFuture input = this.inputFuture;
        Object function = this.function;
        // A cancelled future, or a second run after the fields were cleared, returns without doing
        // any work.
        if (isCancelled() || input == null || function == null) {
            return;
        }
        // Clearing both references means the transform runs at most once and lets both be
        // collected.
        this.inputFuture = null;
        this.function = null;
        try {
            // getDone throws if the input is not done yet, so run must follow completion, and that
            // error and any transform failure end in setException.
            Object value = Futures.getDone(input);
            setResult(transform(function, value));
        } catch (java.util.concurrent.ExecutionException e) {
            // The cause is unwrapped from the ExecutionException so that this future fails with
            // the input's own error.
            setException(e.getCause());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
