package unnamed

/** Shows or hides the navigation bar. */
class SetNavBarVisibilityAction(@JvmField val visible: Boolean) : Action()
