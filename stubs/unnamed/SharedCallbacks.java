// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shared callbacks of the app's RuStore calls: kind 13 takes the products, kind 14 logs a failure. */
public final class SharedCallbacks implements Function1 {
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    /** Reports a broken argument; the caller goes on with its own fallback. */
    public static void reportError(String message) {
        Log.e("RuStore", message);
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 14 && value instanceof Throwable) {
            Log.e("RuStore", "RuStore call failed", (Throwable) value);
        }
        return Unit.INSTANCE;
    }
}
