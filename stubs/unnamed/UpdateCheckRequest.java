// Stands for the RuStore SDK's app update info request (ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager.getAppUpdateInfo); not served by any registry.
package unnamed;

import kotlin.jvm.functions.Function1;

/** The update check of an UpdateManager: passes the manager's AppUpdateInfo on as it is. */
public final class UpdateCheckRequest implements Function1 {
    public final UpdateManager manager;
    public final int kind;

    public UpdateCheckRequest(UpdateManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object info) {
        return info;
    }
}
