package unnamed

/** Asks for the system insets. */
object GetSystemInsetsAction : Action()
