// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands a result to a coupon result handler. */
public final class ResultHandlerAdapter implements Function1 {
    public final Function1 handler;
    public final int kind;

    public ResultHandlerAdapter(Function1 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        return handler.invoke(result);
    }
}
