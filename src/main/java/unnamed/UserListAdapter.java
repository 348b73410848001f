package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/**
 * The rows of a user's menu sheet (UserListSheet): the user's name first when there is one, then
 * the menu items, each with its label (by item id, else its own text) and its icon.
 */
public class UserListAdapter extends BaseListAdapter {
    public Context activity;
    public ArrayList items;
    public String userName;
    /** Menu icons, indexed by an item's iconId. */
    public TypedArray icons;
    /** Labels of the menu items, by item id. */
    public SparseArray<String> labels;
    public ColorTheme scheme;
    /** Set by the planet screen (PlanetCallbacks kind 4); the rows don't call it. */
    public Object callback;

    public UserListAdapter() {
    }

    public UserListAdapter(Context context, ArrayList items, String userName, ColorTheme scheme) {
        this.activity = context;
        this.items = items == null ? new ArrayList() : items;
        this.userName = userName == null ? "" : userName;
        this.scheme = scheme;
        this.icons = context.getResources().obtainTypedArray(2130903059);
        String[] names = context.getResources().getStringArray(2130903042);
        int[] ids = context.getResources().getIntArray(2130903041);
        this.labels = new SparseArray<>();
        for (int i = 0; i < names.length && i < ids.length; i++) {
            this.labels.put(ids[i], names[i]);
        }
    }

    private boolean hasHeader() {
        return userName != null && !userName.isEmpty();
    }

    public Object getItem(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return userName;
            }
            position--;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        return hasHeader() ? count + 1 : count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (scheme != null && scheme.textColor != null) {
            row.setTextColor(Color.parseColor(scheme.textColor));
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        Object item = getItem(position);
        Drawable icon = null;
        CharSequence text;
        if (item instanceof MenuAddonItem) {
            MenuAddonItem menuItem = (MenuAddonItem) item;
            String label = labels != null ? labels.get(menuItem.id) : null;
            text = label != null ? label : menuItem.text;
            if (icons != null && menuItem.iconId >= 0 && menuItem.iconId < icons.length()) {
                icon = icons.getDrawable(menuItem.iconId);
            }
        } else {
            text = String.valueOf(item);
        }
        SpannableString string = new SpannableString(text == null ? "" : text);
        Context context = activity != null ? activity : row.getContext();
        row.setText(EmojiUtils.emojifyContext(string, context));
        if (icon != null) {
            int size = (int) (24 * row.getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
        }
        row.setCompoundDrawablesRelative(icon, null, null, null);
        final int index = position;
        row.setOnClickListener(v -> onRowClicked(index, getItem(index)));
    }

    @Override
    public void release() {
        super.release();
        if (icons != null) {
            icons.recycle();
            icons = null;
        }
    }
}
