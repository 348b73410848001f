// Stands for the RuStore SDK's app update manager (ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager); not served by any registry.
package unnamed;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;

/** Checks for an app update; this stand-in always answers that none is available. */
public final class UpdateManager {
    /** A Single of the check's AppUpdateInfo, the request mapping the answer. */
    public MappedSingle request(UpdateCheckRequest check) {
        Single answer = new Single() {
            @Override
            public void subscribe(SingleObserver observer) {
                observer.onSuccess(new AppUpdateInfo(1, 0));
            }
        };
        return new MappedSingle(answer, check, 0);
    }
}
