package unnamed

/** What a data store's in-memory cache holds: data, a read failure, closed, or not read yet. */
abstract class StoreState
