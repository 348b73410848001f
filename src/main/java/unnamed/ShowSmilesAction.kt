package unnamed

/** Shows the smiley picker for the page element, inserting at the cursor position. */
class ShowSmilesAction(@JvmField val elementId: String, @JvmField val cursorPosition: String) : OpenExternalAction(elementId, cursorPosition)
