/*
 * Lets init tasks change the store's value under the shared mutex until the complete flag is set.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * What a data store's init tasks get: updateData works on the current value until initialization
 * is complete, under the lock, and writes a changed value to the store.
 */
class StoreInitScope(
    private val lock: Mutex,
    private val complete: Ref.BooleanRef,
    private val current: Ref.ObjectRef<Any?>,
    private val owner: PersistentStore
) {
    /**
     * The mutex stays held while transform runs, and a kotlinx Mutex is not reentrant. So a nested
     * updateData call inside transform would wait forever.
     */
    suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? = lock.withLock {
        check(!complete.element) { "InitializerApi.updateData should not be called after initialization is complete." }
        val newData = transform(current.element)
        // A value equal by equals is not written. The store is written before current is updated,
        // so a failed write leaves current unchanged.
        if (newData != current.element) {
            owner.writeData(newData)
            current.element = newData
        }
        current.element
    }
}
