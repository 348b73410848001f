// Stands for a shrunk guava-internal future that settles when the future it follows (source) is done.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ForwardingFuture extends AbstractResultFuture {
    public ListenableFuture source;
}
