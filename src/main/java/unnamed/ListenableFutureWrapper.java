/*
 * Forwards each of its operations, cancel, both get overloads, addListener, isCancelled, isDone
 * and toString, straight to the wrapped Guava ListenableFuture and keeps no state of its own, so
 * it behaves exactly like the delegate while having the BaseConstants type.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureWrapper extends BaseConstants {

    /**
     * Receives every call and is set once in the constructor; a null delegate surfaces as a
     * NullPointerException at the first forwarded call.
     */
    public final ListenableFuture delegate;

    public ListenableFutureWrapper(ListenableFuture listenableFuture) {
        this.delegate = listenableFuture;
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }
}
