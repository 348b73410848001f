/*
 * Holds the store's current state behind the instance lock, so reads and compare-and-replace
 * updates never interleave.
 */
package unnamed

/**
 * A data store's in-memory cache: its current state, replaced by newer reads. A closed cache stays
 * closed, and data is replaced only by data of a newer version or by a state of another kind.
 */
class StoreCache {
    private var state: StoreState = UninitializedState

    @Synchronized
    fun currentState(): StoreState = state

    @Synchronized
    fun tryUpdate(newState: StoreState): StoreState {
        val cached = state
        state = when {
            cached is ClosedState -> cached
            // For example, a cached version 3 keeps its data against a new version 3 and is
            // replaced by a version 4. The method returns whichever state won.
            cached is StoreSnapshot && newState is StoreSnapshot && newState.version <= cached.version -> cached
            else -> newState
        }
        return state
    }
}
