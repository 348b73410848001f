package unnamed

/** Opens href outside the app by POST without parameters. */
class ExtLinkPostAction(@JvmField val href: String, @JvmField val history: Boolean) : Action()
