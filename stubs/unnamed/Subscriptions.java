// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Subscribes to Singles with a success and an error function. */
public final class Subscriptions {
    private Subscriptions() {
    }

    public static Disposable subscribe(Single single, final Function1 onSuccess, final Function1 onError) {
        final boolean[] disposed = new boolean[1];
        single.subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                if (!disposed[0]) {
                    onSuccess.invoke(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!disposed[0]) {
                    onError.invoke(error);
                }
            }
        });
        return () -> disposed[0] = true;
    }
}
