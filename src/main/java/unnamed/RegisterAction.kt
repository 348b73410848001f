package unnamed

/** Opens the registration page at href: the dispatcher's NavigateAction branch, as a post without history (see PostAction); param goes no further. */
class RegisterAction(@JvmField val href: String, @JvmField val param: String) : NavigateAction(href, false)
