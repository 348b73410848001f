package unnamed

import androidx.datastore.core.InterProcessCoordinator

/**
 * The core of a data store (as DataStore's own implementation keeps it): reads and writes its value
 * through the given functions and takes its version from the coordinator.
 */
class PersistentStore(
    private val reader: suspend (Boolean) -> Any?,
    private val writer: suspend (Any?) -> Unit,
    private val coordinator: InterProcessCoordinator
) {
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
            return StoreSnapshot(data?.hashCode() ?: 0, store.coordinator.getVersion(), data)
        }
    }
}
