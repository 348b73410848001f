// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Maps the payment service's answers. */
public final class ApiResultMapper implements Function1 {
    public final ProductsApi api;
    public final int kind;

    public ApiResultMapper(ProductsApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
