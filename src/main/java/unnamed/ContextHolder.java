/*
 * Stores the application context instead of the given one, so holding it does not keep a screen
 * alive.
 */
package unnamed;

import android.content.Context;

/** Holds the application's context for work that runs away from a screen. */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context) {
        // kind defaults to 0.
        this(context, 0);
    }

    public ContextHolder(Context context, int kind) {
        // Falls back to the given context when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.kind = kind;
    }
}
