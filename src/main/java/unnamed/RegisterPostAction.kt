package unnamed

/** Posts the parameters to href; history says whether the page is kept in the history. */
class RegisterPostAction(@JvmField val href: String, @JvmField val params: List<Any?>, @JvmField val history: Boolean) : Action()
