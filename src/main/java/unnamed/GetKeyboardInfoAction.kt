package unnamed

/** Asks for the keyboard's state (the page's "getkeyboardinfo" command). */
object GetKeyboardInfoAction : Action()
