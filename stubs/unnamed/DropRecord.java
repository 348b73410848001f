// Stands for the tracer SDK's record of dropped events: event, reason and how many.
package unnamed;

public final class DropRecord {
    public final String event;
    public final String reason;
    public final int count;

    public DropRecord(String event, String reason, int count) {
        this.event = event;
        this.reason = reason;
        this.count = count;
    }
}
