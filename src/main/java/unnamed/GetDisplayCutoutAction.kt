package unnamed

/** Asks for the display cutout. */
object GetDisplayCutoutAction : Action()
