/*
 * Lets a bounds check read a list's children and their extents along one axis, without depending
 * on the layout manager that supplies them.
 */
package unnamed;

import android.view.View;

/**
 * What a bounds check asks of a list along one axis (RecyclerView's ViewBoundsCheck.Callback, which
 * the library keeps package-private): the children, the parent's start and end, and where each
 * child's space begins and ends.
 */
public interface BoundsCallback {
    View getChildView(int index);

    /** The parent's start: its leading padding. */
    int getChildCount();

    /** The parent's end: its size less the trailing padding. */
    int getRemainingScroll();

    int getChildStart(View view);

    int getChildEnd(View view);
}
