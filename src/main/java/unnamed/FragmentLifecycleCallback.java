/*
 * Once registered with a FragmentManager, it passes the activity to the callback's a method each
 * time a fragment attaches. The activity is held only weakly, so this callback never keeps a
 * finished activity alive. After the activity is collected, attach events are dropped without a
 * call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.lang.ref.WeakReference;

/**
 * The androidx form of mobmetricalib's com.yandex.metrica.uiaccessor.FragmentLifecycleCallback (3.16.2 builds it on
 * the support-v4 FragmentManager, which the app does not use): tells the listener when a fragment is attached.
 */
public class FragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {
    private final com.yandex.metrica.uiaccessor.a.a fragmentAttachedCallback;
    private final WeakReference<Activity> activityReference;

    public FragmentLifecycleCallback(com.yandex.metrica.uiaccessor.a.a callback, Activity activity) {
        this.fragmentAttachedCallback = callback;
        this.activityReference = new WeakReference<>(activity);
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // The base call runs first so that any base handling happens before the event is
        // forwarded.
        super.onFragmentAttached(fm, f, context);
        Activity activity = this.activityReference.get();
        if (activity != null) {
            this.fragmentAttachedCallback.a(activity);
        }
    }
}
