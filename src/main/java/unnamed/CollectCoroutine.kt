/*
 * Builds a StoreSnapshot from the owner's current data. The value from readData goes into a shared
 * holder, and each queued init task runs in list order with that holder, a mutex and a flag
 * through one StoreInitScope. The queue is then cleared, the flag is set under the lock, and the
 * holder's final value is wrapped.
 */
package unnamed

import kotlin.jvm.internal.Ref.BooleanRef as BooleanHolder
import kotlin.jvm.internal.Ref.ObjectRef as ObjectHolder
import kotlinx.coroutines.sync.Mutex

class CollectCoroutine(
    private val owner: PersistentStore,
    private val collector: StoreInitializer
) {
    suspend fun run(): StoreSnapshot {
        val caller = Mutex()
        val call = BooleanHolder()
        val result = ObjectHolder<Any?>()
        result.element = PersistentStore.readData(owner, true).value

        val api = StoreInitScope(caller, call, result, owner)
        val observers = collector.initTasks as List<*>?
        observers?.forEach { observer ->
            (observer as suspend (StoreInitScope) -> Unit)(api)
        }

        collector.initTasks = null
        caller.lock()
        try {
            call.element = true
        } finally {
            caller.unlock(null)
        }

        val data = result.element
        // Null data gets hash 0.
        val hash = data?.hashCode() ?: 0
        val style = owner.coordinator().getVersion()
        return StoreSnapshot(hash, style, data)
    }
}
