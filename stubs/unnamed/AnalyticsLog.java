// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Map;

/** Logs analytics events; the stand-in sends nothing. */
public final class AnalyticsLog {
    public void log(String event, Map params) {
    }
}
