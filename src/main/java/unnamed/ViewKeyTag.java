package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Per-view state of unhandled key dispatch below API 28, kept in a view tag: the views with
 * listeners, the view that took each key down, and the last event seen.
 */
public final class ViewKeyTag {
    public static final ArrayList<WeakReference<View>> pendingViews = new ArrayList<>();

    public WeakHashMap<View, Boolean> listenerViews;
    public SparseArray<WeakReference<View>> keyViewMap;
    public Reference<Object> cachedRoot;
}
