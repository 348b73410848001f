// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;

/** Runs a call for each listener of a list. */
public final class Listeners {
    private Listeners() {
    }

    public static void dispatch(ArrayList listeners, ListenerCall call) {
        for (Object listener : new ArrayList(listeners)) {
            call.invoke(listener);
        }
    }
}
