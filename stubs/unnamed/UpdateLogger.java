// Stands for the RuStore app-update SDK's logger and analytics (ru.rustore.sdk.appupdate internals); not served by any registry.
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

/** Logs the update flow's messages and describes an update type for its analytics events. */
public class UpdateLogger {
    public void log(int appUpdateType, String message) {
        Log.w("AppUpdate", "type " + appUpdateType + ": " + message);
    }

    public Map describeType(int appUpdateType) {
        return Collections.singletonMap("appUpdateType", String.valueOf(appUpdateType));
    }

    /** Reports an update flow's install error code. */
    public void reportError(int appUpdateType, String errorCode) {
        Log.w("AppUpdate", "type " + appUpdateType + ": install error " + errorCode);
    }
}
