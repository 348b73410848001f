/*
 * Wraps one fragment in a no-argument function whose invoke yields either its view model store or
 * a default view model factory. The factory is built on first use and cached in the fragment's
 * "mDefaultFactory" field through the LibraryAccess get and set helpers, so later calls return the
 * same instance. The factory path needs the fragment to have a manager; otherwise it reports
 * through Logger3.error and leaves the result null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns one of two values chosen by variant: 0 returns the fragment's view model store, any other value the
 * fragment's default view model factory.
 */
public final class FragmentViewModelLazy extends Lambda implements Function0 {
    public final int variant;
    public final Fragment fragment;

    public FragmentViewModelLazy(int variant, Fragment fragment) {
        // Kotlin's Lambda takes the arity, and 0 matches Function0's no-argument invoke.
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                return fragment.getViewModelStore();
            default:
                // lazily creates and returns the fragment's default view model factory
                FragmentManager fragmentManager = (FragmentManager) LibraryAccess.get(fragment, "mFragmentManager");
                Application application = null;
                Object factory = null;
                // A null manager is treated as a detached fragment, per the message in the else
                // branch.
                if (fragmentManager != null) {
                    // Building only when the cached field is empty keeps one factory per fragment
                    // across repeated calls.
                    if (LibraryAccess.get(fragment, "mDefaultFactory") == null) {
                        Context applicationContext = fragment.requireContext().getApplicationContext();
                        // Unwraps the ContextWrapper chain until an Application is found or a
                        // non-wrapper ends the walk with application still null; for example, a
                        // wrapper around the Application takes one getBaseContext step.
                        while (true) {
                            if (!(applicationContext instanceof ContextWrapper)) {
                                break;
                            } else if (applicationContext instanceof Application) {
                                application = (Application) applicationContext;
                                break;
                            } else {
                                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
                            }
                        }
                        // Level 3 is Log.DEBUG, so the missing-Application note is only logged
                        // when debug logging is on.
                        if (application == null && FragmentManager.isLoggingEnabled(3)) {
                            Log.d("FragmentManager",
                                    "Could not find Application instance from Context "
                                    + fragment.requireContext().getApplicationContext()
                                    + ", you will need CreationExtras to use AndroidViewModel with the default ViewModelProvider.Factory");
                        }
                        // The factory is still created when application is null, with the fragment
                        // as the saved-state owner and its arguments as defaults.
                        LibraryAccess.set(fragment, "mDefaultFactory", new SavedStateViewModelFactory(application, fragment, fragment.getArguments()));
                    }
                    factory = LibraryAccess.get(fragment, "mDefaultFactory");
                    // Acts as a null check and throws NullPointerException if the field is still
                    // empty.
                    factory.getClass();
                } else {
                    Logger3.error("Can't access ViewModels from detached fragment");
                }
                return factory;
        }
    }
}
