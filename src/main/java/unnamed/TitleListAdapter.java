/*
 * Adapter that shows BrowserMenuItem rows for a list view. The constructor checks whether any item
 * has a description with a non-whitespace character, and that flag sets each row's title margin
 * and how icon-less rows are hidden. getView inflates a row or reuses a recycled one through its
 * ItemViewHolder3 tag. It then sets the emojified label and loads the description as the icon
 * bitmap through Glide.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.quarodex.andgalaxy.http.BrowserMenuItem;

public final class TitleListAdapter extends BaseAdapter {
    public final ArrayList items;
    public final Context context;
    /**
     * Computed once in the constructor and never changed, so rows inflated at any time get the
     * same margin.
     */
    public boolean hasText = false;
    public final com.bumptech.glide.RequestManager requestManager;
    public final BitmapDensityCallback placeholderOptions = new BitmapDensityCallback(1);
    public final int layoutStyle;

    public TitleListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.requestManager = com.bumptech.glide.Glide.with(context);
        this.items = items;
        // Each item's scan stops at its first non-whitespace code point, so "  " leaves the flag
        // false and " x" sets it; an empty list leaves it false.
        for (Object item : items) {
            String desc = ((BrowserMenuItem) item).description;
            if (desc != null) {
                int length = desc.length();
                int index = 0;
                while (true) {
                    if (index < length) {
                        // Walking by code point keeps surrogate pairs together when testing for
                        // whitespace.
                        int cp = Character.codePointAt(desc, index);
                        index += Character.charCount(cp);
                        if (!Character.isWhitespace(cp)) {
                            hasText = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        layoutStyle = 1;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable when items move.
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        BrowserMenuItem item = (BrowserMenuItem) items.get(i);
        boolean hasText = this.hasText;
        float defaultMargin;
        Context context = this.context;
        ItemViewHolder3 holder;
        if (convertView == null) {
            int layout;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            layout = 2131558505;
            // layoutStyle is always 1 here, so the first layout id is the one inflated.
            int layoutId = layoutStyle == 3 ? 2131558504 : layout;
            convertView = inflater.inflate(layoutId, null);
            holder = new ItemViewHolder3();
            holder.icon = (ImageView) convertView.findViewById(2131362203);
            holder.title = (TextView) convertView.findViewById(2131362204);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.title.getLayoutParams();
            // Margin and focusability are set only when a row is inflated; recycled rows keep
            // them, which works because hasText never changes.
            defaultMargin = hasText ? context.getResources().getDimension(2131166122) : context.getResources().getDimension(2131166123);
            params.leftMargin = (int) defaultMargin;
            holder.title.setLayoutParams(params);
            holder.icon.setFocusable(false);
            holder.title.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder3) convertView.getTag();
        }
        String label = item.label;
        String icon = item.description;
        // A null label leaves the text of the row this view was recycled from.
        if (label != null) {
            SpannableString spannable = new SpannableString(label);
            spannable = EmojiUtils.INSTANCE.emojifyContext(spannable, context);
            holder.title.setText(spannable);
        }
        holder.item = item;
        // Clears any bitmap or pending download left from the recycled row so it does not show
        // while the new icon loads.
        requestManager.clear(holder.icon);
        // Clearing the request and the bitmap stops an icon from the recycled row from showing
        // while the new one loads.
        holder.icon.setImageBitmap(null);
        if (icon != null) {
            com.bumptech.glide.RequestBuilder req = requestManager.asBitmap().load(icon).dontTransform();
            req.listener(placeholderOptions).into(holder.icon);
            holder.icon.setVisibility(0);
        } else {
            holder.icon.setImageBitmap(null);
            // Visibility 4 keeps the icon's space so titles stay aligned when any item has an
            // icon, and 8 removes it when none do.
            holder.icon.setVisibility(hasText ? 4 : 8);
        }
        return convertView;
    }
}
