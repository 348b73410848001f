/*
 * The default onEvent hands each bundle over unchanged, so implementers write only onRestoreState
 * and receive the Bundle as Object.
 */
package unnamed;

import android.os.Bundle;

/** Takes the chat controller's event bundles (see {@link RemoteFacade#subscribe}) as onRestoreState. */
public interface SaveableState extends BundleListener {
    void onRestoreState(Object state);

    @Override
    default void onEvent(Bundle bundle) {
        onRestoreState(bundle);
    }
}
