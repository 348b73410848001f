// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, internal part); not served by any registry.
package unnamed;

import kotlin.Unit;

/** Delivers a Single's outcome on the scheduler: kind 0 the error, kind 1 the value; nothing once the observer is disposed. */
public final class ScheduledSignal implements ResultSupplier {
    public final MultiModeObserver source;
    public final SingleObserver observer;
    public final Object value;
    public final int kind;

    public ScheduledSignal(MultiModeObserver source, SingleObserver observer, Object value, int kind) {
        this.source = source;
        this.observer = observer;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!source.once.get()) {
            if (kind == 0) {
                observer.onError((Throwable) value);
            } else {
                observer.onSuccess(value);
            }
        }
        return Unit.INSTANCE;
    }
}
