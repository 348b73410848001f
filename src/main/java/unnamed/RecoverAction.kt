package unnamed

/** Recovers the account (the page's "recover" command). */
object RecoverAction : Action()
