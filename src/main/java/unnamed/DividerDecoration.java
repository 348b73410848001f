/*
 * List decoration that reserves space under each row for a drawable and paints the drawable into
 * that space. With no divider set, rows get no extra offset and nothing is drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws {@link #divider} below every row of a vertical list. */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Public and mutable. Offsets are read during layout, so a new divider's height applies after
     * the next layout pass.
     */
    public Drawable divider;
    public final Context context;

    public DividerDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets space, equal to the drawable's intrinsic height. For example,
        // a 2 px divider pushes each following row down by 2 px.
        outRect.set(0, 0, 0, divider == null ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Left and right follow the list's padding, so the line spans the content area rather than
        // the full width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding translationY keeps the divider attached to its row while the row animates.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
