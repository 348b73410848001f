// Stands for the RuStore SDK class ru.rustore.sdk.appupdate.model.AppUpdateOptions (not served by any registry).
package ru.rustore.sdk.appupdate.model;

/** How an update flow runs: its update type (0 by default). */
public final class AppUpdateOptions {
    private final int appUpdateType;

    AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public int getAppUpdateType() {
        return appUpdateType;
    }
}
