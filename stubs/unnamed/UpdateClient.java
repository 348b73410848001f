// Stands for the RuStore app-update SDK's update manager state (ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager); not served by any registry.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

import ru.rustore.sdk.appupdate.model.AppUpdateOptions;
import ru.rustore.sdk.core.tasks.Task;

/**
 * The update manager's state: the registered install state listeners, its service providers and
 * logger, and the options of the last update flow. No update service is rebuilt, so an update
 * never starts.
 */
public abstract class UpdateClient {
    public final Object listeners = new CopyOnWriteArraySet();
    public Object serviceProviders;
    public Object updateLogger;
    public Object updateOptions;

    /** Starts the update with the given options; this stand-in answers that no update is available. */
    public Task startUpdate(AppUpdateOptions options) {
        Task task = new Task();
        task.setError(new InstallError(1, 27));
        return task;
    }
}
