// Stands for the RuStore metrics SDK (internal): the result (kind 0) and error (kind 1) callbacks of its background step (not served by any registry).
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SafeCollector implements Function1 {
    public final MetricsHolder holder;
    public final int kind;

    public SafeCollector(MetricsHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            Log.e("RuStoreMetrics", "background step failed", (Throwable) value);
        }
        return Unit.INSTANCE;
    }
}
