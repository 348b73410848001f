// Stands for the RuStore SDK class ru.rustore.sdk.appupdate.model.AppUpdateOptions.Builder (not served by any registry), under the binary name the code imports.
package ru.rustore.sdk.appupdate.model;

public final class AppUpdateOptions$Builder {
    private int appUpdateType;

    public AppUpdateOptions$Builder appUpdateType(int appUpdateType) {
        this.appUpdateType = appUpdateType;
        return this;
    }

    public AppUpdateOptions build() {
        return new AppUpdateOptions(appUpdateType);
    }
}
