/*
 * Reads the fragment's value lazily: nothing is fetched until getValue, which asks the fragment
 * again on each call and so reflects its current defaults. release does nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;

// Kind 0 gives the fragment's default creation extras, kind 1 its default view model factory.
public final class FragmentProducer implements Producer {
    public final int kind;
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void release() {
    }

    @Override
    public Object getValue() {
        // Any kind other than 0 gives the factory.
        return kind == 0 ? fragment.getDefaultViewModelCreationExtras() : fragment.getDefaultViewModelProviderFactory();
    }
}
