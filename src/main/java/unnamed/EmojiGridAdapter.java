/*
 * Grid adapter whose cells are image views of emoji drawables. The position indexes two parallel
 * arrays, one of drawable ids and one of codes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The emoji grid of the chat input: one cell per emoji code of EmojiUtils, showing its image; a
 * tap hands the code to the listener.
 */
public final class EmojiGridAdapter extends BaseAdapter {
    public final Context context;
    public final EmojiSelectionListener listener;

    public EmojiGridAdapter(Context context, EmojiSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The count comes from the id array, so the code array must be at least as long for
        // getItem and the click binding to stay in range.
        return EmojiUtils.INSTANCE.getEmojiResIds().length;
    }

    @Override
    public Object getItem(int position) {
        return EmojiUtils.INSTANCE.getEmojiCodes()[position];
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when it is an ImageView; otherwise a new one is made.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this.context);
        view.setImageResource(EmojiUtils.INSTANCE.getEmojiResIds()[position]);
        // Captured per bind, and the click listener is replaced every time, so a recycled cell
        // reports the code of its current position.
        final String code = EmojiUtils.INSTANCE.getEmojiCodes()[position];
        view.setOnClickListener(v -> listener.onEmojiSelected(code));
        return view;
    }
}
