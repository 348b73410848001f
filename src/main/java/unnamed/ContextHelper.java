/*
 * Holds the given context exactly as passed, without switching to the application context.
 */
package unnamed;

import android.content.Context;

/** Keeps the context a component works with. */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
