/*
 * Holds one event for the app's bridge in mutable fields. Kind 0 marks an analytics event, and the
 * other constructor leaves everything except kind for the caller to fill.
 */
package unnamed;

/**
 * An event for the app's bridge: a command with a count and argument (parseLine), or an
 * analytics event with its name, JSON payload and target flags (reportEvent).
 */
public final class BridgeEvent {
    public final int kind;
    public String command;
    public int count;
    public String argument;
    public int flags;
    public Object name;
    public Object payload;

    public BridgeEvent(int kind, byte unused) {
        this.kind = kind;
    }

    /** An analytics event (the page's "reportevent" command). */
    public BridgeEvent(String name, int flags, Object payload) {
        this.kind = 0;
        this.name = name;
        this.flags = flags;
        this.payload = payload;
    }
}
