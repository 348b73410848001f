package unnamed

/** Sets the navigation bar's text colour, animated over animationTime ms. */
class SetNavBarTextColorAction(@JvmField val color: String, @JvmField val animationTime: Int) : Action()
