// Stands for the RuStore Pay SDK (internal part): one of the providers its service locator is built from; the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds one dependency of the service locator, chosen by kind; the stand-in builds none. */
public final class ServiceFactoryL extends LambdaBase implements Function0 {
    public ServiceFactoryL(Object locator, int kind) {
        super(0);
    }

    @Override
    public Object invoke() {
        return null;
    }
}
