/*
 * Static helper that registers the given Application.ActivityLifecycleCallbacks on one Activity by
 * forwarding straight to the platform method.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityCallbacks2 {
    public static final void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
