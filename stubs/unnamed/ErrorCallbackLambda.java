// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes a payment's error to the screen's error callback (kind tells the mobile (0) and instant (1) flows apart). */
public final class ErrorCallbackLambda implements Function1 {
    public final Function1 callback;
    public final int kind;

    public ErrorCallbackLambda(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        callback.invoke(error);
        return Unit.INSTANCE;
    }
}
