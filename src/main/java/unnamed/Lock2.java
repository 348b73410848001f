/*
 * The lock is reentrant, so one thread may take it again; interestedThreads has no synchronization
 * of its own.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A disk cache key's write lock and how many threads want it. */
public final class Lock2 {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
