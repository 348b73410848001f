// Stands for the RuStore app-update SDK's install error (ru.rustore.sdk.appupdate.errors.RuStoreInstallException); not served by any registry.
package unnamed;

/** An update flow that could not run: its kind and install error code. */
public final class InstallError extends RuntimeException {
    public final int kind;
    public final int code;

    public InstallError(int kind, int code) {
        super("install error " + code);
        this.kind = kind;
        this.code = code;
    }
}
