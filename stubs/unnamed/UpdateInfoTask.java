// Stands for a RuStore app-update SDK service call (internal); not served by any registry.
package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;

/** Starts the update flow of the given kind for the update info; no update service is rebuilt, so it fails. */
public final class UpdateInfoTask implements Function1, Callable {
    public final ServiceProvider2 provider;
    public final AppUpdateInfo info;
    public final int kind;

    public UpdateInfoTask(ServiceProvider2 provider, AppUpdateInfo info, int kind) {
        this.provider = provider;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object service) {
        throw new InstallError(1, 27);
    }

    @Override
    public Object call() {
        throw new InstallError(1, 27);
    }
}
