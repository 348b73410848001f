// Stands for the RuStore metrics SDK (internal): the key of a stored metrics event (not served by any registry).
package unnamed;

public final class EventUuid {
    private EventUuid() {
    }

    /** The key as the SDK writes it in messages. */
    public static String describe(String value) {
        return "EventUuid(value=" + value + ")";
    }
}
