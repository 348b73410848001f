/*
 * Keeps one fragment lifecycle callback, given at construction, in a public final field.
 */
package unnamed;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

public final class FragmentCallbackHolder {
    public final FragmentCallbacks callback;

    public FragmentCallbackHolder(FragmentLifecycleCallback callback) {
        this.callback = callback;
    }
}
