package unnamed

/** Sets the planet's focus. */
class PlanetFocusAction(@JvmField val focus: Int) : Action()
