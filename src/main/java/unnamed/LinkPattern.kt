package unnamed

/** A placeholder ("#name#") that a page's hlinks replace in links. */
class LinkPattern(@JvmField val pattern: String)
