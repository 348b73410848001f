/*
 * Keeps a position cursor for laying out RecyclerView items. nextView returns the view for
 * currentPosition, taking it from scrapList when one is set or else from a ViewSource, and then
 * moves the cursor on. assignPositionNearView moves the cursor to the nearest scrapped view ahead
 * in itemDirection, or to -1 when none remains.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView$LayoutParams;

import java.util.List;

public final class LayoutCursor {
    public boolean recycle;
    public int offset;
    public int available;
    public int currentPosition;
    public int layoutDirection;
    public int scrollOffset;
    public int extraSpace;
    public int reservedSpace;
    public int lastDelta;
    public int itemDirection;
    public List<ScrapHolder> scrapList;
    public boolean infiniteScroll;

    // moves currentPosition to the closest scrapped view ahead in itemDirection, or -1
    public final void assignPositionNearView(View view) {
        int distance;
        View closest = null;
        int minDistance = Integer.MAX_VALUE;
        int index = 0;
        for (int count = this.scrapList.size(); index < count; ++index) {
            View candidate = this.scrapList.get(index).itemView;
            RecyclerView$LayoutParams layoutParams = (RecyclerView$LayoutParams)candidate.getLayoutParams();
            // Skips the given view, entries where a.h() returns true, and views behind the cursor.
            // Distance is (position - currentPosition) * itemDirection; with cursor 5 and
            // direction -1, a view at 3 has distance 2 and one at 7 is skipped.
            if (candidate == view || layoutParams.a.h() || (distance = (layoutParams.a.b() - this.currentPosition) * this.itemDirection) < 0 || distance >= minDistance) continue;
            // A distance of 0 cannot be beaten, so the search stops at once.
            if ((minDistance = distance) == 0) {
                closest = candidate;
                break;
            }
            closest = candidate;
        }
        if (closest == null) {
            this.currentPosition = -1;
            return;
        }
        this.currentPosition = ((RecyclerView$LayoutParams)closest.getLayoutParams()).a.b();
    }

    public final View nextView(ViewSource source) {
        // With a scrap list set, only scrapped views are used: the view whose a.b() equals
        // currentPosition is returned and the cursor jumps to the nearest other one. No match
        // returns null and leaves the cursor where it was.
        if (this.scrapList != null) {
            int count = this.scrapList.size();
            for (int i = 0; i < count; ++i) {
                View view = this.scrapList.get(i).itemView;
                RecyclerView$LayoutParams layoutParams = (RecyclerView$LayoutParams)view.getLayoutParams();
                if (layoutParams.a.h() || this.currentPosition != layoutParams.a.b()) continue;
                this.assignPositionNearView(view);
                return view;
            }
            return null;
        }
        // Without a scrap list, the cursor simply steps by itemDirection after the view is
        // fetched.
        View view = source.viewForPosition(this.currentPosition);
        this.currentPosition += this.itemDirection;
        return view;
    }
}
