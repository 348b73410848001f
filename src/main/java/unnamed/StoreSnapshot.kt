package unnamed

/** A data store's value read at one version, with the hash it had then. */
class StoreSnapshot(@JvmField val hashCode: Int, @JvmField val version: Int, @JvmField val value: Any?) : StoreState()
