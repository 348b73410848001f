package unnamed

/** Opens the registration page at href with its parameter: the dispatcher's NavigateAction branch, as a post without history (see PostAction). */
class RegisterAction(@JvmField val href: String, @JvmField val param: String) : NavigateAction(href, false)
