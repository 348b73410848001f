// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands a PendingResult's outcome to one listener: kind 0 to a failure listener, kind 1 to a success listener (which a failure skips). */
public final class ListenerCall implements Function1 {
    public final PendingResult result;
    public final Object value;
    public final int kind;

    public ListenerCall(PendingResult result, Object value, int kind) {
        this.result = result;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listener) {
        boolean failed = value instanceof Throwable;
        if (kind == 0 ? failed : !failed) {
            ((Function1) listener).invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
