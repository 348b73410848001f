// Stands for the RuStore SDK's reactive part (internal); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Subscribes to a Single with an error function and a success function. */
public final class SingleSubscriptions {
    private SingleSubscriptions() {
    }

    public static MultiModeObserver subscribe(Single single, Function1 onError, Function1 onSuccess) {
        MultiModeObserver observer = new MultiModeObserver(onError, onSuccess);
        single.subscribe(observer);
        return observer;
    }
}
