// Stands for an internal future-chaining step of Google's libraries (obfuscated in the library).
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** A future, the step to run on its result, and the executor the step runs on. */
public final class ChainedFuture {
    public ListenableFuture input;
    public AsyncFunction step;
    public Executor executor;
}
