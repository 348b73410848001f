// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A call of the payment service; the service is not rebuilt, so the call fails as unavailable. */
public final class ApiCall implements Function0 {
    public final ProductsApi api;
    public final int kind;
    public final Object argument;

    public ApiCall(ProductsApi api, int kind, Object argument) {
        this.api = api;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        throw new ru.rustore.sdk.core.exception.RuStoreNotInstalledException();
    }
}
