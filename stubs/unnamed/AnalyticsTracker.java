// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

/** The pay sheet's analytics. */
public final class AnalyticsTracker {
    public final Supplier<Map> baseParams = Collections::emptyMap;
    public final AnalyticsSender sender = new AnalyticsSender();
}
