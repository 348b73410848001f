package unnamed;

/** Per-connection state the controller keeps (StateTracker); no member of it is used yet. */
public final class StateTracker {
}
