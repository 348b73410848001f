package unnamed

/** Repeats the last request (the page's "refresh" command, or an empty action). */
object RepeatAction : Action()
