/*
 * Reports fragment reuse in strict mode. reportFragmentReuse builds a FragmentReuseViolation whose
 * message names the fragment and its previous ID, logs it at debug level when FragmentManager.G(3)
 * is true, then looks up a policy. getNearestPolicy walks the chain through field u until null and
 * always returns defaultPolicy, whatever the chain holds.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentStrictMode {
    public static final StrictPolicy defaultPolicy = StrictPolicy.DEFAULT;

    public static StrictPolicy getNearestPolicy(androidx.fragment.app.Fragment fragment) {
        while (fragment != null) {
            if (fragment.s != null && fragment.k) {
                fragment.k();
            }
            fragment = fragment.u;
        }
        return defaultPolicy;
    }

    public static void logViolation(Violation violation) {
        if (androidx.fragment.app.FragmentManager.G(3)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(violation.a.getClass().getName()), violation);
        }
    }

    public static final void reportFragmentReuse(androidx.fragment.app.Fragment fragment, String previousId) {
        // These getClass calls throw NullPointerException on a null fragment or previousId before
        // anything is logged.
        fragment.getClass();
        previousId.getClass();
        logViolation(new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId));
        getNearestPolicy(fragment).getClass();
    }
}
