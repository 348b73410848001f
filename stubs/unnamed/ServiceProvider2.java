// Stands for the RuStore app-update SDK's service connection (internal); not served by any registry.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Connects to the store's update service and then runs a step with it; no update service is rebuilt, so the connection fails. */
public final class ServiceProvider2 {
    public ResultMapper2 startWith(Function1 step) {
        Single connection = new Single() {
            @Override
            public void subscribe(SingleObserver observer) {
                observer.onError(new InstallError(1, 27));
            }
        };
        return new ResultMapper2(connection, step, 0);
    }
}
