/*
 * View holder that looks up four child views of an item view by resource id once, in the
 * constructor, and keeps them in final fields for the adapter to bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActionItemViewHolder extends BaseViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final ImageView actionIcon;
    public final TextView subtitle;

    public ActionItemViewHolder(UserListAdapter adapter, View view) {
        super(adapter, view);
        this.icon = (ImageView) view.findViewById(2131362674);
        this.title = (TextView) view.findViewById(2131362677);
        this.actionIcon = (ImageView) view.findViewById(2131362672);
        this.subtitle = (TextView) view.findViewById(2131362676);
        // findViewById returns null when the layout lacks an id, hence the checks; only the icon
        // and title are made non-focusable, while actionIcon and subtitle keep their default
        // focusability.
        ImageView imageView = this.icon;
        if (imageView != null) {
            imageView.setFocusable(false);
        }
        TextView textView = this.title;
        if (textView != null) {
            textView.setFocusable(false);
        }
    }

    @Override
    public final String toString() {
        // Joins the item view and the four fields with single spaces; a field that was not found
        // prints as "null".
        return this.itemView + " " + this.icon + " " + this.title + " " + this.actionIcon + " " + this.subtitle;
    }
}
