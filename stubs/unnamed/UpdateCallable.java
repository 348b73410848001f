// Stands for a RuStore app-update SDK service call (internal); not served by any registry.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Asks the update service for the update flow; no update service is rebuilt, so it fails. */
public final class UpdateCallable implements Function1 {
    public final ServiceProvider2 provider;
    public final int kind;

    public UpdateCallable(ServiceProvider2 provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object service) {
        throw new InstallError(1, 27);
    }
}
