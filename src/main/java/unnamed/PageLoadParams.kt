package unnamed

/** What a page tells when it has loaded: its body's offset height, whether it is refreshed on back, and its links by name. */
class PageLoadParams(@JvmField val offsetHeight: Int, @JvmField val refreshOnBack: Boolean, @JvmField val links: Map<String, HeaderPair>)
