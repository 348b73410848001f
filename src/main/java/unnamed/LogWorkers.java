package unnamed;

/** The workers the crash reporter's logging runs on. */
public final class LogWorkers {
    /** The common worker, an EventBus. */
    public Object common;
}
