/*
 * Transform step of a future chain whose function returns another future: transform applies the
 * function to the input and rejects a null future with a message naming the function, and
 * setResult passes the returned future to setFuture so that this future completes with it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class AsyncTransformFuture extends TransformFuture {

    @Override
    public final Object transform(Object obj, Object input) throws IOException, ExecutionException {
        FutureTransform function = (FutureTransform) obj;
        ListenableFuture apply = function.apply(input);
        Checks.checkNotNull(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function);
        return apply;
    }

    @Override
    public final void setResult(Object obj) {
        setFuture((ListenableFuture) obj);
    }

    public AsyncTransformFuture(ListenableFuture listenableFuture, Object obj) {
        super(listenableFuture, obj);
    }
}
