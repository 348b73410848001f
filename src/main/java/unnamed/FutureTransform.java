/*
 * Narrows AsyncFunction's apply to take any Object and declare IOException and ExecutionException,
 * so a transform step can throw them directly.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

/** Turns an input into a future of the next result (a guava AsyncFunction). */
public interface FutureTransform extends com.google.common.util.concurrent.AsyncFunction {
    ListenableFuture apply(Object input) throws IOException, ExecutionException;
}
