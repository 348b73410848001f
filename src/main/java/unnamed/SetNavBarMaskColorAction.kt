package unnamed

/** Sets the navigation bar's mask colour, animated over animationTime ms. */
class SetNavBarMaskColorAction(@JvmField val color: String, @JvmField val animationTime: Int) : Action()
