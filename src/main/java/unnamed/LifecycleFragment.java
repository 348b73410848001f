/*
 * Headless fragment that forwards its lifecycle callbacks as LifecycleEvent values to
 * LifecycleDispatcher for its Activity, but only below API level 29. When lifecycleRegistry is
 * set, onStart and onResume also notify the ProcessLifecycleTracker held as its delegate, which
 * counts started fragments. onDestroy dispatches its event first and then clears that field.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

public class LifecycleFragment extends Fragment {
    public static final int FLAG;
    public MultiAdapter lifecycleRegistry;

    static {
        FLAG = 0;
    }

    public LifecycleFragment() {}

    public final void dispatchLifecycle(LifecycleEvent event) {
        // On API 29 and above, dispatchLifecycle forwards nothing.
        if (Build.VERSION.SDK_INT < 29) {
            Activity activity = getActivity();
            // getClass works as a null check: a fragment with no attached activity throws
            // NullPointerException here.
            activity.getClass();
            LifecycleDispatcher.dispatch(activity, event);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchLifecycle(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dispatchLifecycle(LifecycleEvent.ON_DESTROY);
        // Cleared after ON_DESTROY is dispatched, so later start or resume calls on this instance
        // skip the tracker.
        this.lifecycleRegistry = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        dispatchLifecycle(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MultiAdapter fragmentLifecycleRegistry = this.lifecycleRegistry;
        if (fragmentLifecycleRegistry != null) {
            ((ProcessLifecycleTracker) fragmentLifecycleRegistry.delegate).activityResumed();
        }
        dispatchLifecycle(LifecycleEvent.ON_RESUME);
    }

    @Override
    public final void onStart() {
        super.onStart();
        MultiAdapter fragmentLifecycleRegistry = this.lifecycleRegistry;
        if (fragmentLifecycleRegistry != null) {
            // The delegate must be a ProcessLifecycleTracker, or this cast throws.
            ProcessLifecycleTracker lifecycleRegistry = (ProcessLifecycleTracker) fragmentLifecycleRegistry.delegate;
            int i = lifecycleRegistry.startedCount + 1;
            lifecycleRegistry.startedCount = i;
            // ON_START fires only on the zero-to-one transition after a stop was recorded. A count
            // going 0 to 1 with stopSent true fires it and clears stopSent, while 1 to 2 does
            // nothing.
            if (i == 1 && lifecycleRegistry.stopSent) {
                lifecycleRegistry.registry.handleEvent(LifecycleEvent.ON_START);
                lifecycleRegistry.stopSent = false;
            }
        }
        dispatchLifecycle(LifecycleEvent.ON_START);
    }

    @Override
    public final void onStop() {
        super.onStop();
        dispatchLifecycle(LifecycleEvent.ON_STOP);
    }

    /**
     * This constructor ignores its argument.
     */
    public LifecycleFragment(int i) {}
}
