/*
 * The kind picked at construction decides which cast of owner runs, so it must match the owner's
 * type; kind 1 ignores the result value.
 */
package unnamed;

import android.os.IBinder;

/**
 * Hands an asynchronous result to its owner, chosen by kind: 13 tells a {@link ConnectCallback}
 * the bound service's binder, 14 and 10 tell it why the service went away or could not be bound;
 * 1 is a {@link BrowserTab} told on the main thread that a page script answered its back press
 * without handling it, so the tab goes back itself.
 */
public final class ResultForwarder implements ResultListener, SingleObserver {
    public final Object owner;
    public final int kind;

    public ResultForwarder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 1:
                ((BrowserTab) this.owner).navigateBack();
                break;
            case 13:
                ((ConnectCallback) this.owner).onConnected((IBinder) result);
                break;
            // Kinds 14 and 10 report only through onError, so a success for them does nothing.
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
        // Every kind but 1, including 13, passes the error to the ConnectCallback; kind 1 drops
        // it.
        if (this.kind != 1) {
            ((ConnectCallback) this.owner).onError(error);
        }
    }
}
