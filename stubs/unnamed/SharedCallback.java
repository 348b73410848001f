// Stands for the tasks of the file-storage library's data store (in play-services-measurement), as WebPageDialog queues them:
// kind 12 reads the stored message, kind 27 applies an update function to the current one.
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SharedCallback implements Callable {
    public final WebPageDialog store;
    public final ListenableFuture current;
    public final ChainedFunction function;
    public final Executor executor;
    public final int kind;

    public SharedCallback(WebPageDialog store, ListenableFuture current, ChainedFunction function, Executor executor, int kind) {
        this.store = store;
        this.current = current;
        this.function = function;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (this.kind == 12) {
            // The store keeps its file's uri in the view field in this role.
            return this.store.readFile((Uri) this.store.view);
        }
        return this.function.apply(Futures.getDone(this.current)).get();
    }
}
