/*
 * Events are logged by name with a Bundle of parameters; where they go depends on the receiver
 * that is registered.
 */
package unnamed;

import android.os.Bundle;

/** Takes analytics events and passes them on as breadcrumbs to the registered receiver. */
public interface AnalyticsEventReceiver {
    void registerEventReceiver(EventReceiver eventReceiver);

    void logAnalyticsEvent(Bundle params, String name);
}
