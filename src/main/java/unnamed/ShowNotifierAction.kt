package unnamed

/** Shows the notifier (the page's "shownotifier" command). */
object ShowNotifierAction : Action()
