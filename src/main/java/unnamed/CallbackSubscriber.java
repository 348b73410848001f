package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives one result or one failure from a {@link Subscribable} and passes it to its function. */
public final class CallbackSubscriber {
    public final Function1 onSuccess;
    public final Function1 onError;

    public CallbackSubscriber(Function1 onSuccess, Function1 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public void onSuccess(Object value) {
        onSuccess.invoke(value);
    }

    public void onError(Throwable error) {
        onError.invoke(error);
    }
}
