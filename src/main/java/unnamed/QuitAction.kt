package unnamed

/** Quits the game (the page's "quit" command): the screen's exit (ActivityCallbacks.onExitRequested) carries it out. */
object QuitAction : Action()
