package unnamed

/** The page has finished loading. */
class EndPageLoadingAction(@JvmField val params: PageLoadParams) : Action()
