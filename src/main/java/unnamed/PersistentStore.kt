/*
 * Pairs a suspend reader and writer with an inter-process coordinator and an in-memory StoreCache.
 * readAndUpdateCache is the entry point for callers holding a raw Continuation. It reads through
 * readData, optionally inside coordinator.lock, wraps the data as a StoreSnapshot with its hash
 * and version, and pushes the result into memoryCache. writeData only forwards to the writer,
 * leaving locking and cache refresh to its callers.
 */
package unnamed

import androidx.datastore.core.InterProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The core of a data store (as DataStore's own implementation keeps it): reads and writes its value
 * through the given functions and takes its version from the coordinator.
 */
class PersistentStore(
    private val reader: suspend (Boolean) -> Any?,
    private val writer: suspend (Any?) -> Unit,
    private val coordinator: InterProcessCoordinator
) {
    /** The last state read, kept in memory. */
    @JvmField
    val memoryCache = StoreCache()

    fun coordinator(): InterProcessCoordinator = coordinator

    /** Writes data to the storage. */
    suspend fun writeData(data: Any?) {
        writer(data)
    }

    companion object {
        /** Reads the stored value; hasWriteFileLock tells whether the caller already holds the write lock. */
        @JvmStatic
        suspend fun readData(store: PersistentStore, hasWriteFileLock: Boolean): StoreSnapshot {
            val data = store.reader(hasWriteFileLock)
            // A null read records hash 0. The version is taken from the coordinator only after the
            // reader has returned.
            return StoreSnapshot(data?.hashCode() ?: 0, store.coordinator.getVersion(), data)
        }

        /**
         * Reads the stored value (under the coordinator's lock when requireLock is set), turning a
         * failure into a ReadFailureState, and offers the new state to the memory cache. Runs with
         * the given continuation: returns the new state, or COROUTINE_SUSPENDED.
         */
        @JvmStatic
        fun readAndUpdateCache(store: PersistentStore, requireLock: Boolean, continuation: Continuation<*>?): Any? {
            @Suppress("UNCHECKED_CAST")
            val completion = continuation as Continuation<StoreState>
            // The block runs on the caller's thread until its first suspension. If it never
            // suspends, the new state is returned at once; otherwise completion receives it later
            // and COROUTINE_SUSPENDED is returned.
            return suspend {
                val newState = try {
                    if (requireLock) {
                        // Inside the lock the reader is told true, meaning the write lock is
                        // already held.
                        store.coordinator.lock { readData(store, true) }
                    } else {
                        readData(store, false)
                    }
                } catch (e: Throwable) {
                    // Catching Throwable turns any read failure into a ReadFailureState, which is
                    // cached and returned instead of thrown.
                    ReadFailureState(e)
                }
                // Success and failure states alike are offered to the cache before being returned.
                store.memoryCache.tryUpdate(newState)
                newState
            }.startCoroutineUninterceptedOrReturn(completion)
        }
    }
}
