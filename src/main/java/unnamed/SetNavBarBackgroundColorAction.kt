package unnamed

/** Sets the navigation bar's background colour, animated over animationTime ms. */
class SetNavBarBackgroundColorAction(@JvmField val color: String, @JvmField val animationTime: Int) : Action()
