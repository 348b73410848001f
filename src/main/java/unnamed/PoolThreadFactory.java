/*
 * Creates named threads for a pool, wrapping each task in a WrappedRunnable before handing it to a
 * PoolThread. Names follow "glide-<name>-thread-<n>", where n comes from a per-factory counter
 * starting at 0. For a pool named "disk", the first two threads are glide-disk-thread-0 and
 * glide-disk-thread-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement is atomic, so concurrent newThread calls never get the same number.
     */
    public final AtomicInteger threadCount;
    public final ThreadCallbacks callbacks;
    public final String name;
    public final FallbackProviderFactory priority;
    public final boolean daemon;

    public PoolThreadFactory(ThreadCallbacks callbacks, String name, boolean daemon) {
        FallbackProviderFactory priority = FallbackProviderFactory.DEFAULT;
        AtomicInteger atomicInteger = new AtomicInteger();
        this.threadCount = atomicInteger;
        this.callbacks = callbacks;
        this.name = name;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable target) {
        WrappedRunnable runnable = new WrappedRunnable(this, target, 8, false);
        ThreadCallbacks threadCallbacks = this.callbacks;
        // getClass works as a null check: a null callbacks throws NullPointerException when each
        // thread is created.
        threadCallbacks.getClass();
        PoolThread thread = new PoolThread(runnable);
        thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
