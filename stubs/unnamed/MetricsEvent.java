// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** A named metrics event with its data. */
public final class MetricsEvent {
    public final String name;
    public final java.util.Map data;

    public MetricsEvent(String name, java.util.Map data) {
        this.name = name;
        this.data = data;
    }
}
