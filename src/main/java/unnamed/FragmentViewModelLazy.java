package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Returns one of two values chosen by variant: 0 returns fragment.u(), any other value the
 * fragment's default view model factory.
 */
public final class FragmentViewModelLazy extends Lambda implements Function0 {
    public final int variant;
    public final Fragment fragment;

    public FragmentViewModelLazy(int variant, Fragment fragment) {
        this.variant = variant;
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                return fragment.u();
            default:
                // lazily creates and returns the fragment's default view model factory
                FragmentManager fragmentManager = fragment.mFragmentManager;
                Application application = null;
                Object factory = null;
                if (fragmentManager != null) {
                    if (fragment.mDefaultFactory == null) {
                        Context applicationContext = fragment.Q().getApplicationContext();
                        // Unwraps ContextWrapper layers until an Application is found; a context
                        // that is not a wrapper ends the search with application still null.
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
                        // A null application is allowed and only logged at debug level; the
                        // factory is still built with it.
                        if (application == null && FragmentManager.isLoggingEnabled(3)) {
                            Log.d("FragmentManager",
                                    "Could not find Application instance from Context "
                                    + fragment.Q().getApplicationContext()
                                    + ", you will need CreationExtras to use AndroidViewModel with the default ViewModelProvider.Factory");
                        }
                        // The factory is created once and cached on the fragment, so later calls
                        // reuse the same instance.
                        fragment.mDefaultFactory = new SavedStateViewModelFactory(application, fragment, fragment.mArguments);
                    }
                    factory = fragment.mDefaultFactory;
                    factory.getClass();
                } else {
                    Logger3.error("Can't access ViewModels from detached fragment");
                }
                return factory;
        }
    }
}
