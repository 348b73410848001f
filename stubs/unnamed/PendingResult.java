// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A result to come (the SDK's Task): one value or one error, handed to its listeners once. */
public final class PendingResult {
    public Outcome outcome;
    public final ArrayList successListeners = new ArrayList();
    public final ArrayList failureListeners = new ArrayList();
    public CancelHook cancelHook;

    /** Adds either listener or both; a settled result hands them its outcome at once. */
    public PendingResult addListeners(Function1 onSuccess, Function1 onFailure) {
        Outcome settled;
        synchronized (this) {
            settled = outcome;
            if (settled == null) {
                if (onSuccess != null) successListeners.add(onSuccess);
                if (onFailure != null) failureListeners.add(onFailure);
                return this;
            }
        }
        Object value = settled.value instanceof Failure ? ((Failure) settled.value).error : settled.value;
        if (value instanceof Throwable) {
            if (onFailure != null) onFailure.invoke(value);
        } else if (onSuccess != null) {
            onSuccess.invoke(value);
        }
        return this;
    }

    public void bindCancellation(CancelHook hook) {
        this.cancelHook = hook;
    }

    /** Settles the result with a value or (a Throwable) an error; only the first outcome counts. */
    public void settle(Object value) {
        synchronized (this) {
            if (outcome != null) {
                return;
            }
            outcome = new Outcome(value instanceof Throwable ? new Failure((Throwable) value) : value);
        }
        Listeners.dispatch(successListeners, new ListenerCall(this, value, 1));
        Listeners.dispatch(failureListeners, new ListenerCall(this, value, 0));
    }
}
