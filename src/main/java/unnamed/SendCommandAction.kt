package unnamed

/** Sends a command line to the chat server. */
class SendCommandAction(@JvmField val line: String) : Action()
