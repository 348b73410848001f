package unnamed

/** Opens billing with its parameter. */
class BillingAction(@JvmField val param: String) : Action()
