package unnamed

/** Asks the user to rate the app. */
object RateAppAction : Action()
