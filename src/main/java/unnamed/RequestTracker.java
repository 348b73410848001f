package unnamed;

/** Per-connection state the controller keeps (RequestTracker); no member of it is used yet. */
public final class RequestTracker {
}
