/*
 * Hides the chat's loading and bottom views once scrolling brings the last row on screen.
 */
package unnamed;

import android.widget.AbsListView;

/** Scroll listener of the chat list: hides the "more below" views once the last row is visible. */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final int kind;
    public final ChatFragment chat;

    public ScrollListener(int kind, ChatFragment chat) {
        this.kind = kind;
        this.chat = chat;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is reached when first plus visible covers the total, e.g. 10 + 5 >= 15; an empty
        // list (total 0) never hides them.
        if (chat.loadingView != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // 8 is View.GONE, so the views also give up their layout space.
            chat.loadingView.setVisibility(8);
            chat.bottomView.setVisibility(8);
        }
    }
}
