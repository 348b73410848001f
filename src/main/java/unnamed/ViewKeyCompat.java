package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

/** Unhandled key dispatch before the view hierarchy (ViewCompat's, for ViewUtils). */
public final class ViewKeyCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewKeyCompat() {
    }

    /** Runs the pre-hierarchy key handling of the root's attached view; true when it took the event. */
    public static boolean dispatchBeforeHierarchy(View root, KeyEvent event) {
        return root != null && ViewUtils.handleKeyForAttachedView(root, event);
    }
}
