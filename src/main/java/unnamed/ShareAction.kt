package unnamed

/** Shares the text and link. */
class ShareAction(@JvmField val text: String, @JvmField val link: String) : Action()
