package unnamed

/** Asks for the signature of the data. */
class GetSignAction(@JvmField val data: String) : Action()
