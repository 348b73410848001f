package unnamed

/** Asks the user to rate the app, the second way (the page's "rateapp2" command). */
object RateApp2Action : Action()
