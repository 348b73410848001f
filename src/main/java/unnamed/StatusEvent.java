package unnamed;

/** A status change passed to a StatusListener. */
public class StatusEvent {
}
