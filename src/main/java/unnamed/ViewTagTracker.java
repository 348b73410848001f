/*
 * Walks a view tree looking for a tagged view, but only through views recorded as keys in
 * mViewsByParent.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewTagTracker {
    public WeakReference<View> mCachedRoot;

    public SparseArray<WeakHashMap<View, Object>> mTagMap;

    public WeakHashMap<View, Object> mViewsByParent;

    public static final ArrayList<View> sPendingViews = new ArrayList<View>();

    // Searches the tracked view and its children, deepest last child first; a non-empty tag list fails.
    public final View findTaggedView(View obj) {
        View result = null;
        WeakHashMap<View, Object> viewsByParent = this.mViewsByParent;
        // A view missing from mViewsByParent ends the search with null, and so does a null map, so
        // recursion only descends through tracked views.
        if (viewsByParent != null && viewsByParent.containsKey(obj)) {

            if (result == null && obj instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) obj;
                // Children are visited from the highest index down, and the loop stops as soon as
                // one child yields a non-null result.
                int index = parent.getChildCount() - 1;
                while (index >= 0 && result == null) {
                    result = findTaggedView(parent.getChildAt(index));

                    index--;
                }
            }

            if (result == null) {
                // The tag under R.id.visible_view_tag is cast to a list of views. A missing tag or
                // an empty list leaves result null.
                ArrayList<View> tagged = (ArrayList<View>) obj.getTag(R.id.visible_view_tag);
                if (tagged != null) {
                    int last = tagged.size() - 1;
                    if (last >= 0) {
                        // ThrowHelpers.listElementError is given the last index, size minus one,
                        // and the throwable it returns is thrown.
                        throw ThrowHelpers.listElementError(tagged, last);
                    }
                }

            }

        }

        return result;
    }

}
