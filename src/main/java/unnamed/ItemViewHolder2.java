/*
 * View holder for one galaxy item row. It inflates the row layout into the parent and keeps the
 * container, the icon and a dispatch listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ItemViewHolder2 extends ViewHolderBase {
    public final LinearLayout container;
    public final DispatchFunction listener;
    public final ImageView icon;

    public ItemViewHolder2(ViewGroup viewGroup, DispatchFunction listener) {
        // Inflates the row first so that the private constructor receives a ready view.
        this(TimeoutUtil.inflate(viewGroup, R.layout.item_galaxy_item), listener);
    }

    private ItemViewHolder2(View view, DispatchFunction listener) {
        super(view);
        // Calling getClass on a null listener throws NullPointerException, so construction fails
        // before any field is set.
        listener.getClass();
        this.listener = listener;
        this.container = (LinearLayout) view.findViewById(R.id.container);
        this.icon = (ImageView) view.findViewById(R.id.icon);
    }
}
