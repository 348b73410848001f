package unnamed

/** Hides the page loader (the page's "hidepageloader" command). */
object HidePageLoaderAction : Action()
