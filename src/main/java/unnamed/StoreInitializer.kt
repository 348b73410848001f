package unnamed

/** Holds a data store's init tasks (each a suspend function of a StoreInitScope) until they have run. */
class StoreInitializer(@JvmField var initTasks: List<Any?>?)
