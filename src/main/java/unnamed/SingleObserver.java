// Part of the RuStore SDK's reactive library (ru.rustore.sdk.reactive.single.SingleObserver): receives a Single's outcome.
package unnamed;

/**
 * onSubscribe has an empty default, so an observer need only implement the two outcome methods.
 */
public interface SingleObserver {
    /** Told first, with the handle that can cancel the subscription; most observers ignore it. */
    default void onSubscribe(Disposable disposable) {
    }

    void onSuccess(Object value);

    void onError(Throwable error);
}
