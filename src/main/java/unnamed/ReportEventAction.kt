package unnamed

/** Reports an analytics event. */
class ReportEventAction(@JvmField val event: BridgeEvent) : Action()
