/*
 * onSubscribe has an empty default, so implementers that never cancel need only the two outcome
 * methods.
 */
package unnamed;

/**
 * Hears of one asynchronous result: the start (with a handle to cancel it), then either the value
 * or the error.
 */
public interface ResultListener {
    default void onSubscribe(Cancelable handle) {
    }

    void onSuccess(Object result);

    void onError(Throwable error);
}
