/*
 * An immutable bundle of a context, an int kind and a one-argument callback, all fixed in the
 * constructor and read by whoever holds it.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * The planet screen's service bundle (kind 13): its context and the callback that gets the
 * services' results (PlanetCallback kind 0).
 */
public final class ServiceBundle {
    public final Context context;
    public final int kind;
    public final Function1 callback;

    public ServiceBundle(Context context, int kind, Function1 callback) {
        this.context = context;
        this.kind = kind;
        this.callback = callback;
    }
}
