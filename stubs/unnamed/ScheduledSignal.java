// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, internal part); not served by any registry.
package unnamed;

import kotlin.Unit;

/** Delivers a Single's outcome on the scheduler: kind 0 the error, kind 1 the value. */
public final class ScheduledSignal implements ResultSupplier {
    public final Disposable source;
    public final SingleObserver observer;
    public final Object value;
    public final int kind;

    public ScheduledSignal(Disposable source, SingleObserver observer, Object value, int kind) {
        this.source = source;
        this.observer = observer;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            observer.onError((Throwable) value);
        } else {
            observer.onSuccess(value);
        }
        return Unit.INSTANCE;
    }
}
