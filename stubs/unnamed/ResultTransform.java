// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Passes a coupon request's result on. */
public final class ResultTransform implements Function1 {
    public final CouponRepository repository;
    public final int kind;
    public final CouponRequest request;

    public ResultTransform(CouponRepository repository, int kind, CouponRequest request) {
        this.repository = repository;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object invoke(Object result) {
        return result;
    }
}
