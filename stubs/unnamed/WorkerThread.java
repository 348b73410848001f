// Stands for the RuStore SDK's reactive library (internal part): one worker of a WorkerPool.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** One worker: a single thread made by the pool's factory. */
public final class WorkerThread {
    public final ExecutorService executor;

    public WorkerThread(ThreadFactory factory) {
        this.executor = Executors.newSingleThreadExecutor(factory);
    }
}
