// Stands for an internal class of Google's file-storage data store (not served by any registry):
// a step of a batch update, giving the batch's collected results.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class BatchStep implements FutureTransform {
    public final Object owner;
    public final List results;
    public final int size;

    public BatchStep(Object owner, List results, int size) {
        this.owner = owner;
        this.results = results;
        this.size = size;
    }

    public BatchStep(Object owner, int size, List results) {
        this(owner, results, size);
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(this.results);
    }
}
