// Stands for the RuStore SDK class ru.rustore.sdk.appupdate.model.InstallState (not served by any registry).
package ru.rustore.sdk.appupdate.model;

public final class InstallState {
    public static final Companion Companion = new Companion();

    private final int installStatus;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final int installErrorCode;

    private InstallState(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
    }

    public int getInstallStatus() {
        return installStatus;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public long getTotalBytesToDownload() {
        return totalBytesToDownload;
    }

    public int getInstallErrorCode() {
        return installErrorCode;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The state before any update has been asked for: nothing downloaded, no error. */
        public InstallState empty$sdk_public_appupdate_release() {
            return new InstallState(0, 0L, 0L, 0);
        }
    }
}
