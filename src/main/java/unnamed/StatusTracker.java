package unnamed;

/** Per-connection state the controller keeps (StatusTracker); no member of it is used yet. */
public final class StatusTracker {
}
