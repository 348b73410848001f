// Stands for an internal class of Google's file-storage data store (not served by any registry): a session of its owner store.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class StoreSession {
    public Owner owner;

    public static final class Owner {
        public final Queue queue = new Queue();
        public final Sequencer sequencer = new Sequencer();
    }

    /** The store's pending work; future() is done once it has finished. */
    public static final class Queue {
        public ListenableFuture current = Futures.immediateFuture(null);

        public ListenableFuture future() {
            return this.current;
        }
    }

    /** Runs the functions given one after another, each once the previous one's future is done. */
    public static final class Sequencer {
        public final ExecutionSequencer sequencer = ExecutionSequencer.create();

        public ListenableFuture enqueue(AsyncFunction function, Executor executor) {
            return this.sequencer.submitAsync(() -> function.apply(null), executor);
        }
    }
}
