// Stands for a RuStore Pay SDK internal lambda; the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a failed payment request's error to the card screen's view model. */
public final class ResultHandler1 implements Function1 {
    public final ThreeDsViewModel model;
    public final int kind;

    public ResultHandler1(ThreeDsViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        model.onError((Throwable) error);
        return Unit.INSTANCE;
    }
}
