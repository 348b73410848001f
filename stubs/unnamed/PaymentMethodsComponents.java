// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The parts the payment methods screen takes from the SDK. */
public final class PaymentMethodsComponents {
    public final Lazy analytics = LazyKt.lazy(AnalyticsTracker::new);
    public final Lazy methodSelection = LazyKt.lazy(MethodSelection::new);
}
