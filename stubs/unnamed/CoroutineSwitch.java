// Stands for the RuStore metrics SDK (internal): the background step started before the send job is scheduled (not rebuilt; it answers Unit).
package unnamed;

import java.util.concurrent.Callable;

public final class CoroutineSwitch implements Callable {
    public final int kind;
    public final MetricsHolder holder;

    public CoroutineSwitch(int kind, MetricsHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object call() {
        return kotlin.Unit.INSTANCE;
    }
}
