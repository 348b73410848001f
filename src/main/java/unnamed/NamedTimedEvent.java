/*
 * Action carrying a name, a string value and a long timestamp, all fixed at construction.
 */
package unnamed;

public final class NamedTimedEvent extends Action {
    public final String name;
    public final String value;
    public final long timestamp;

    public NamedTimedEvent(String str, String str2, long j) {
        this.name = str;
        this.value = str2;
        this.timestamp = j;
    }
}
