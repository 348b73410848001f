package unnamed

/** A data store state after the store was closed; it is never read again. */
class ClosedState : StoreState()
