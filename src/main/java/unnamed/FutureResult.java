/*
 * Marker interface that adds nothing to ListenableFuture except its own type.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureResult extends ListenableFuture {
}
