package unnamed

/** A data store state whose last read failed with error. */
class ReadFailureState(@JvmField val error: Throwable) : StoreState()
