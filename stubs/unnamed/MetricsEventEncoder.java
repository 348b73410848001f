// Stands for the RuStore SDK (metrics): the text form of a metrics event as stored (not served by any registry).
package unnamed;

public final class MetricsEventEncoder {
    private MetricsEventEncoder() {
    }

    public static String encode(Object event) {
        return String.valueOf(event);
    }
}
