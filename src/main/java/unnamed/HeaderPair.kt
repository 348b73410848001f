package unnamed

/** One of a page's hlinks: the placeholder and the link it stands for. */
class HeaderPair(@JvmField val pattern: LinkPattern, @JvmField val link: String)
