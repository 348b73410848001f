/*
 * Single-method callback that takes one Bundle for each controller event and reads the event's
 * values from it.
 */
package unnamed;

import android.os.Bundle;

/** Receives the controller's event bundles ("galaxyEvent" plus its values). */
public interface BundleListener {
    void onEvent(Bundle bundle);
}
