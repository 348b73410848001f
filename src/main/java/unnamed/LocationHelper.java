/*
 * Holds the context and kind as final fields set once at construction; it runs no look-ups itself.
 */
package unnamed;

import android.content.Context;

/** Keeps the context location look-ups run with; kind names the source. */
public final class LocationHelper {
    public final Context context;
    public final int kind;

    public LocationHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
