package unnamed

/** The page's answer to a back press: whether it handled it. */
class OnBackPressedResultAction(@JvmField val success: Boolean) : Action()
