/*
 * Defines the callbacks an installer step uses for result codes and analytics bundles.
 */
package unnamed;

import android.os.Bundle;

/** Receives the result codes of an installer step, and analytics events to log. */
public interface ProfileResultLogger {
    void onResult(int code, Object result);

    void logToAnalytics(Bundle bundle);
}
