package unnamed

/** The action a malformed or unknown page command becomes; it does nothing. */
object ActionFactory2 : Action()
