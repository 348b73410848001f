package unnamed

/** Asks for the insets now in force. */
object GetCurrentInsetsAction : Action()
