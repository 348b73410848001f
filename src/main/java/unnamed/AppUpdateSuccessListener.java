/*
 * Handles a successful app-update info lookup and acts only when the update availability is 2. It
 * first registers the application's networkCallbacks on the startup update client, then branches
 * on install status. Status 0 checks the info, fires a start-request analytics event in the
 * background and builds a start task chosen by update type. Status 1 unregisters the listener and
 * asks the client to start an update with type 0. Other statuses only leave the listener
 * registered.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.rustore.sdk.appupdate.model.AppUpdateInfo;
import ru.rustore.sdk.appupdate.model.AppUpdateOptions;
import ru.rustore.sdk.appupdate.model.AppUpdateOptions$Builder;
import ru.rustore.sdk.core.tasks.Task;

public final class AppUpdateSuccessListener implements SuccessListener {
    public final GalaxyApplication application;

    public AppUpdateSuccessListener(GalaxyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(Object info) {
        // The cast throws ClassCastException if the task delivers anything other than an
        // AppUpdateInfo.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) info;
        GalaxyApplication application = this.application;
        AppUpdateListener networkCallbacks = application.networkCallbacks;

        // Any availability other than 2 returns without touching the client or its listeners.
        if (appUpdateInfo.getUpdateAvailability() == 2) {
            UpdateClient startup = application.startup;
            startup.getClass();
            networkCallbacks.getClass();
            // The listener is added before the status is read, so it stays registered for status 0
            // and for unhandled statuses; the set keeps a repeated callback from adding it twice.
            CopyOnWriteArraySet set = (CopyOnWriteArraySet) startup.listeners;
            set.add(networkCallbacks);
            int installStatus = appUpdateInfo.getInstallStatus();
            if (installStatus == 0) {
                UpdateClient updateClient = application.startup;
                AppUpdateOptions options = new AppUpdateOptions$Builder().build();
                LazyValue flow = (LazyValue) updateClient.serviceProviders;
                UpdateLogger logger = (UpdateLogger) updateClient.updateLogger;
                options.getClass();
                // The options are stored on the client before the task is built, so they are set
                // even when a failure branch below is taken.
                updateClient.updateOptions = options;
                Task3 task;
                if (appUpdateInfo.getUpdateAvailability() != 2) {
                    logger.log(options.getAppUpdateType(), "update not available");
                    // Each rejected case logs the reason with the update type and yields a
                    // FailedTask carrying an InstallError, without calling the service provider.
                    task = new FailedTask(new InstallError(1, 27), 0);
                } else if (appUpdateInfo.isUsed$sdk_public_appupdate_release()) {
                    logger.log(options.getAppUpdateType(), "AppUpdateInfo object is already used. Call the method getAppUpdateInfo() again");
                    task = new FailedTask(new InstallError(1, 28), 0);
                } else {
                    int appUpdateType = options.getAppUpdateType();
                    logger.getClass();
                    // The analytics event runs on the background executor and its errors only go
                    // to the log, so it does not hold back the start task built next.
                    AppUpdateAnalyticsEvent event = new AppUpdateAnalyticsEvent("updateStart.request", logger.describeType(appUpdateType));
                    UpdateStartCallable what = new UpdateStartCallable(logger, event, 3);
                    FailedTask doOnSuccess = new FailedTask(what, 1);
                    LazyValue flow2 = Executors2.ioDispatcher;
                    Executor2 it = Executors2.backgroundExecutor();
                    EmojiUtils.collectWith(ProtoBuilder.combine(it, doOnSuccess, it), DefaultAction.LOG_ERROR);
                    int appUpdateType2 = options.getAppUpdateType();
                    // Type 1 and type 2 each use their own provider call, and every other type
                    // chains a startWith step with an UpdateInfoTask through ResultMapper2.
                    if (appUpdateType2 != 1) {
                        if (appUpdateType2 != 2) {
                            ServiceProvider2 provider = (ServiceProvider2) flow.getValue();
                            provider.getClass();
                            ResultMapper2 doWhat2 = provider.startWith(new UpdateCallable(provider, 2));
                            UpdateInfoTask info2 = new UpdateInfoTask(provider, appUpdateInfo, 3);
                            ResultMapper2 doAfter = new ResultMapper2(doWhat2, info2, 1);
                            Executor2 it4 = Executors2.backgroundExecutor();
                            it4.getClass();
                            task = new ExecutedTask(doAfter, it4, 1);
                        } else {
                            ServiceProvider2 provider = (ServiceProvider2) flow.getValue();
                            provider.getClass();
                            ResultMapper2 doWhat = provider.startWith(new UpdateInfoTask(provider, appUpdateInfo, 2));
                            Executor2 it2 = Executors2.backgroundExecutor();
                            it2.getClass();
                            task = TaskUtils.recover(new ExecutedTask(doWhat, it2, 1), DefaultAction.RECOVER);
                        }
                    } else {
                        ServiceProvider2 provider = (ServiceProvider2) flow.getValue();
                        provider.getClass();
                        UpdateInfoTask updateInfoTask = new UpdateInfoTask(provider, appUpdateInfo, 1);
                        FailedTask doOnFailure = new FailedTask(updateInfoTask, 0);
                        Executor2 it3 = Executors2.backgroundExecutor();
                        it3.getClass();
                        task = new ExecutedTask(doOnFailure, it3, 1);
                    }
                }
                // Success and failure are subscribed separately, each with an ErrorLogger carrying
                // its own code.
                Task result = Tasks2.start(task);
                result.subscribe(new ErrorLogger(5), null);
                result.subscribe(null, new ErrorLogger(6));
                return;
            }
            if (installStatus != 1) {
                return;
            }
            UpdateClient updateClient2 = application.startup;
            updateClient2.getClass();
            CopyOnWriteArraySet set2 = (CopyOnWriteArraySet) updateClient2.listeners;
            // Unlike the status 0 path, the listener is removed before the update starts, and only
            // failures of the started task are subscribed.
            set2.remove(networkCallbacks);
            Task result2 = application.startup.startUpdate(new AppUpdateOptions$Builder()
                    .appUpdateType(0)
                    .build());
            result2.subscribe(null, new ErrorLogger(7));
        }
    }
}
