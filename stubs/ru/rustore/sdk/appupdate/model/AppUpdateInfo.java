// Stands for the RuStore SDK class ru.rustore.sdk.appupdate.model.AppUpdateInfo (not served by any registry).
package ru.rustore.sdk.appupdate.model;

/** What an update check found: availability 1 none available, 2 available; install status 0 unknown. */
public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int getUpdateAvailability() {
        return updateAvailability;
    }

    public int getInstallStatus() {
        return installStatus;
    }

    /** Whether an update flow was already started with this info (never, here). */
    public boolean isUsed$sdk_public_appupdate_release() {
        return false;
    }
}
