/*
 * Lifecycle observer that links the back-press dispatcher to the platform's back dispatcher once,
 * when the activity reaches ON_CREATE.
 */
package unnamed;


import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Once the activity is created, hands its platform back-invoked dispatcher (API 33+) to the
 * back-press dispatcher (MainTaskRunner kind 9, run on API 33+ as ComponentActivity does).
 */
public final class BackInvokerObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public BackInvokerObserver(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_CREATE acts; every other event passes through without touching the dispatcher.
        if (event == Lifecycle.Event.ON_CREATE) {
            // getOnBackInvokedDispatcher exists only from API 33, so this observer may only be
            // registered on such devices.
            this.dispatcher.setOnBackInvokedDispatcher(this.activity.getOnBackInvokedDispatcher());
        }
    }
}
