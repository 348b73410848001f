package unnamed

/** A data store state before its first read. */
object UninitializedState : StoreState()
