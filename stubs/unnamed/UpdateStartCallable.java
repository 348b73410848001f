// Stands for the RuStore app-update SDK's analytics send (internal); not served by any registry.
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;

/** Sends an update-flow analytics event through the logger; no analytics service is rebuilt, so it is only logged. */
public final class UpdateStartCallable implements Callable {
    public final UpdateLogger logger;
    public final AppUpdateAnalyticsEvent event;
    public final int kind;

    public UpdateStartCallable(UpdateLogger logger, AppUpdateAnalyticsEvent event, int kind) {
        this.logger = logger;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Log.d("AppUpdate", String.valueOf(event));
        return kotlin.Unit.INSTANCE;
    }
}
