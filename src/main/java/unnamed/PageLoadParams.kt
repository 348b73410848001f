package unnamed

/** What a page tells when it has loaded: its body's offset height and whether it is refreshed on back. */
class PageLoadParams(@JvmField val offsetHeight: Int, @JvmField val refreshOnBack: Boolean)
