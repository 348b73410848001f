package unnamed

/** Opens href outside the app by POST without parameters: the dispatcher's ExternalLinkPostAction branch with no parameters. */
class ExtLinkPostAction(@JvmField val href: String, @JvmField val history: Boolean) : ExternalLinkPostAction(href, emptyList<Any?>())
