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

    /** Details of the available update; the stand-in finds none, so they stay empty. */
    public long getAppId$sdk_public_appupdate_release() {
        return 0L;
    }

    public String getPackageName() {
        return null;
    }

    public String getAppName$sdk_public_appupdate_release() {
        return null;
    }

    public String getIconUrl$sdk_public_appupdate_release() {
        return null;
    }

    public long getFileSize() {
        return 0L;
    }

    public String getAvailableVersionName() {
        return null;
    }

    public long getAvailableVersionCode() {
        return 0L;
    }

    public String getWhatsNew() {
        return null;
    }

    public String getUpdatedAt() {
        return null;
    }

    /** Whether an update flow was already started with this info (never, here). */
    public boolean isUsed$sdk_public_appupdate_release() {
        return false;
    }
}
