package unnamed

/** Opens the registration page at href with its parameter. */
class RegisterAction(@JvmField val href: String, @JvmField val param: String) : Action()
