// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Chains the steps of a request. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static ResultMapper2 chain(Single source, Function1 mapper) {
        return new ResultMapper2(source, mapper, 0);
    }

    /** The source's value, or on an error the fallback's answer to it. */
    public static Task3 recover(Single source, Function1 fallback) {
        return new Task3() {
            @Override
            public void subscribe(SingleObserver observer) {
                source.subscribe(new SingleObserver() {
                    @Override
                    public void onSuccess(Object value) {
                        observer.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onSuccess(fallback.invoke(error));
                    }
                });
            }
        };
    }
}
