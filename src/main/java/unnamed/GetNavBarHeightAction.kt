package unnamed

/** Asks for the navigation bar's height. */
object GetNavBarHeightAction : Action()
