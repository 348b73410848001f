// Stands for the RuStore SDK's reactive library: the read-only side of an EventBuffer.
package unnamed;

public final class LogQueue {
    public final EventBuffer source;

    public LogQueue(EventBuffer source) {
        this.source = source;
    }
}
