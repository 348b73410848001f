package unnamed

/** Quits the game (the page's "quit" command). */
object QuitAction : Action()
