// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Supplies the repository's Single for a coupon request. */
public final class DeferredCall implements Function0 {
    public final CouponRepository repository;
    public final int kind;
    public final CouponRequest request;

    public DeferredCall(CouponRepository repository, int kind, CouponRequest request) {
        this.repository = repository;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object invoke() {
        return repository.apply(request);
    }
}
