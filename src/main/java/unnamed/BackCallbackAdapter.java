package unnamed;

import android.window.OnBackInvokedCallback;

/** A back callback that BundleExtras.registerBackCallback registers with the platform dispatcher. */
public interface BackCallbackAdapter extends OnBackInvokedCallback {
}
