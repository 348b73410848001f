// Stands for a RuStore Pay SDK internal lambda; the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** The last step of the purchase reload: a purchase that loaded means the 3-DS check passed (errors go to the error handler). */
public final class ThreeDsEventMapper implements Function1 {
    public final int arity;
    public final int kind;

    public ThreeDsEventMapper(int arity, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object purchase) {
        return ThreeDsSuccessEvent.INSTANCE;
    }
}
