/*
 * Backs a list view with menu items grouped by parentId, and shows one group at a time. The
 * constructor splits the items into per-parent lists in a SparseArray and selects the lowest key.
 * navigateTo switches groups and pushes the previous key on backStack; getCount, getItem and
 * getView all read the group under selectedKey. getView builds three kinds of row: section
 * headers, a switch row, and a normal row whose icon comes from a built-in resource, a typed-array
 * entry or a URL loaded through Glide, depending on iconId. An optional ColorTheme tints ripples,
 * icons and text.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.LinkedList;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

public final class MenuAddonAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Passed as the listener of each Glide image request.
     */
    public final BitmapDensityCallback viewPool;
    public final TypedArray iconArray;
    public final com.bumptech.glide.RequestManager requestManager;
    /**
     * Earlier selectedKey values, newest first.
     */
    public final LinkedList backStack;
    public final SparseArray itemsByKey;
    /**
     * Set in the constructor when any item needs an icon slot. Rows then get the wider text margin
     * and hide missing icons as INVISIBLE rather than GONE, so text stays aligned across rows.
     */
    public boolean hasExtendedItems = false;
    public final ArrayList items;
    public ColorTheme theme;
    public int selectedKey = 0;
    public final String playerName;
    public final int layoutMode;

    public MenuAddonAdapter(int layoutMode, Context context, ArrayList items, String username, ColorTheme theme) {
        super();
        new Handler();
        this.viewPool = new BitmapDensityCallback(3);
        this.backStack = new LinkedList();
        this.layoutMode = layoutMode;
        this.context = context;
        this.requestManager = com.bumptech.glide.Glide.with(context);
        this.items = items;
        this.playerName = username;
        this.itemsByKey = new SparseArray();
        this.iconArray = context.getResources().obtainTypedArray(2130903059);
        this.selectedKey = 0;
        // An empty list returns here, before theme is assigned, which leaves theme null and
        // selectedKey 0.
        if (items.isEmpty()) return;
        for (Object item : items) {
            MenuAddonItem val = (MenuAddonItem) item;

            // Items under parents 12 and 29, and items of type 100, can show an icon even when
            // iconId is 0, so they count too.
            boolean hasVisibleIcon = (val.iconId != 0) || (val.parentId == 12) || (val.parentId == 29) || (val.type == 100);
            if (hasVisibleIcon) {
                this.hasExtendedItems = true;
            }

            // Store item in the map, keyed by parentId
            final int parentKey = val.parentId;

            ArrayList existingGroup = (ArrayList) this.itemsByKey.get(parentKey);

            if (existingGroup == null) {
                existingGroup = new ArrayList();
                this.itemsByKey.put(parentKey, existingGroup);
            }

            // Items keep their list order inside each group.
            existingGroup.add(val);
        }
        // SparseArray keeps its keys in ascending order, so the first group shown is the smallest
        // parentId; for example, parents 29, 12, 29 give keys 12 and 29 and select 12.
        this.selectedKey = this.itemsByKey.keyAt(0);
        this.theme = theme;
    }

    public boolean navigateTo(int key) {
        // The old key is pushed before switching so it can be restored if the new group turns out
        // to be empty.
        this.backStack.addFirst(Integer.valueOf(this.selectedKey));
        this.selectedKey = key;
        // Example: with selectedKey 5, navigateTo(9) with no group 9 pushes 5, finds a count of 0
        // for 9, pops 5 back and returns false with no refresh.
        if (getCount() == 0) {
            this.selectedKey = ((Integer) this.backStack.removeFirst()).intValue();
            return false;
        }
        notifyDataSetChanged();
        return true;
    }

    /** True when the menu holds a group under the given parent id (e.g. 29). */
    public boolean hasAction(int key) {
        return this.itemsByKey.get(key) != null;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Section rows are disabled through isEnabled, so not every row is enabled.
        return false;
    }

    @Override
    public int getCount() {
        // A key with no group counts as zero rows.
        return this.itemsByKey.get(this.selectedKey) != null ? ((ArrayList) this.itemsByKey.get(this.selectedKey)).size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null both for a missing group and for an index past the end of the group.
        return this.itemsByKey.get(this.selectedKey) != null ? ((ArrayList) this.itemsByKey.get(this.selectedKey)).size() > i ? ((ArrayList) this.itemsByKey.get(this.selectedKey)).get(i) : null : null;
    }

    @Override
    public long getItemId(int i) {
        // Rows have no stable ids.
        return -1;
    }

    /**
     * The values 0 to 2 must stay below getViewTypeCount (3). Section rows (type 104) are 1, item
     * id 27 of type 101 is 2, and everything else is 0.
     */
    @Override
    public int getItemViewType(int i) {
        MenuAddonItem addonItem = (MenuAddonItem) getItem(i);
        if (addonItem == null) {
            return 0;
        }
        if (addonItem.type == 104) {
            return 1;
        }
        if (addonItem.id == 27 && addonItem.type == 101) {
            return 2;
        }
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ArrayList sortedList = (ArrayList) this.itemsByKey.get(this.selectedKey);
        Object obj1 = sortedList.get(i);
        MenuAddonItem addonItem = (MenuAddonItem) obj1;
        String str = "%s";
        // Section rows are inflated once and reused without binding; their view type of 1 ensures
        // that only section views come back as convertView here.
        if (addonItem.type == 104) {
            View view;
            if (convertView == null) {
                Object obj2 = this.context.getSystemService("layout_inflater");
                int layoutRes = R.layout.item_planet_section;
                view = ((LayoutInflater) obj2).inflate(layoutRes, null);
            } else {
                view = convertView;
            }
            return view;
        } else {
            if (addonItem.id == 27) {
                // An id 27 item with any type other than 101 falls through to the normal row
                // layout, with view type 0, so recycled views of type 2 are always the switch
                // layout.
                if (addonItem.type == 101) {
                    View view;
                    MenuAddonHolder2 holder;
                    if (convertView == null) {
                        Object obj2 = this.context.getSystemService("layout_inflater");
                        int layoutRes = R.layout.item_planet_switch;
                        view = ((LayoutInflater) obj2).inflate(layoutRes, null);
                        holder = new MenuAddonHolder2();
                        TextView textView = (TextView) view.findViewById(R.id.textViewText);
                        holder.textView = textView;
                        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.button2);
                        holder.switchView = switchCompat;
                        holder.textView.setFocusable(false);
                        holder.switchView.setFocusable(false);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (MenuAddonHolder2) view.getTag();
                    }
                    // Unlike normal rows, the switch row's text gets no "%s" substitution and no
                    // "[A] " handling.
                    SpannableString text = new SpannableString(addonItem.text);
                    SpannableString emojifiedText = EmojiUtils.INSTANCE.emojifyContext(text, this.context);
                    holder.textView.setText(emojifiedText);
                    boolean hasItem = items != null;
                    holder.item = hasItem ? addonItem : null;
                    // The switch is on whenever the item has a tag, even an empty one.
                    boolean checked = addonItem.tag != null;
                    holder.switchView.setChecked(checked);

                    return view;
                }
            }

            View view;
            MenuAddonHolder2 holder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");

                // Layout mode 3 uses item_planet2; every other mode uses the text variant.
                boolean isTextMode = this.layoutMode != 3;
                int layoutId = isTextMode ? R.layout.item_planet2_text : R.layout.item_planet2;
                view = inflater.inflate(layoutId, null);

                if (this.theme != null) {
                    Drawable drawable = view.getBackground();
                    ((RippleDrawable) drawable).setColorFilter(Color.parseColor(this.theme.rippleColor), PorterDuff.Mode.SRC_IN);
                }

                holder = new MenuAddonHolder2();
                holder.iconView = (ImageView) view.findViewById(R.id.imageViewIcon);
                holder.textView = (TextView) view.findViewById(R.id.textViewText);

                FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) holder.textView.getLayoutParams();
                // The margin is set only when a row is inflated. hasExtendedItems does not change
                // after the constructor, so recycled rows keep the right margin.
                float leftMargin = this.hasExtendedItems ? this.context.getResources().getDimension(R.dimen.margin_character_horizontal_space) : this.context.getResources().getDimension(R.dimen.margin_character_space_left);
                containerLayoutParams.leftMargin = (int) leftMargin;
                holder.textView.setLayoutParams(containerLayoutParams);

                holder.arrowView = (ImageView) view.findViewById(R.id.imageViewArrow);
                holder.tagView = (TextView) view.findViewById(R.id.textViewTag);

                holder.iconView.setFocusable(false);
                holder.textView.setFocusable(false);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MenuAddonHolder2) view.getTag();
            }

            // replace substitutes the literal "%s" with playerName, taken as plain text.
            String replacedText = addonItem.text.replace(str, this.playerName);
            String emoText = replacedText;

            int type = 0;
            // A leading "[A] " (4 characters) is stripped and flags the row; for example, "[A]
            // Photo" shows as "Photo", and a type 100 item then gets the attachment icon instead
            // of the prompt icon.
            if (replacedText.startsWith("[A] ")) {
                emoText = replacedText.substring(4);
                type = 1;
            }

            SpannableString text = new SpannableString(emoText);
            SpannableString emojifiedText = EmojiUtils.INSTANCE.emojifyContext(text, this.context);
            holder.textView.setText(emojifiedText);
            boolean hasItem = items != null;
            holder.item = hasItem ? addonItem : null;
            // Cancels any Glide load still bound to a recycled icon view, so an older image cannot
            // land on this row.
            this.requestManager.clear(holder.iconView);
            holder.iconView.setImageBitmap(null);

            int iconId = addonItem.iconId;
            String iconURL;
            // An iconId above 10000 is loaded from a URL, 1000 to 10000 selects an entry of
            // iconArray, and up to 999 selects a fixed resource chosen by parentId and type.
            if (iconId <= 10000) {
                if (iconId <= 999) {
                    int parentId = addonItem.parentId;
                    int res;
                    // Under parent 12 only iconIds 1 and 2 have images; any other iconId leaves an
                    // invisible placeholder.
                    if (parentId == 12) {
                        if (iconId != 1) {
                            if (iconId != 2) {
                                res = 0;
                            } else {
                                res = 2131231416;
                            }
                        } else {
                            res = 2131230914;
                        }

                        if (res != 0) {
                            holder.iconView.setImageResource(res);
                            holder.iconView.setVisibility(0);
                        } else {
                            holder.iconView.setVisibility(4);
                        }
                    } else if (parentId == 29) {
                        if (iconId != 1) {
                            if (iconId != 2 && iconId != 3) {
                                res = 0;
                            } else {
                                res = 2131230984;
                            }
                        } else {
                            res = 2131230982;
                        }

                        if (res != 0) {
                            holder.iconView.setImageResource(res);
                            holder.iconView.setVisibility(0);
                        } else {
                            holder.iconView.setVisibility(4);
                        }
                    } else {
                        if (addonItem.type == 100) {
                            ImageView icon2 = holder.iconView;
                            if (type != 0) {
                                icon2.setImageResource(R.drawable.ic_dialog_attachment);
                            } else {
                                icon2.setImageResource(R.drawable.ic_dialog_prompt);
                            }
                            holder.iconView.setVisibility(0);
                        } else {
                            holder.iconView.setImageBitmap(null);
                            // If no item in the menu has an icon, the slot collapses (GONE);
                            // otherwise it keeps its space (INVISIBLE).
                            holder.iconView.setVisibility(this.hasExtendedItems ? 4 : 8);
                        }
                    }
                } else {
                    // Offset into iconArray; for example, iconId 1005 reads entry 5.
                    i = addonItem.iconId - 1000;
                    Drawable drawable = this.iconArray.getDrawable(i);
                    holder.iconView.setImageDrawable(drawable);
                    holder.iconView.setVisibility(0);
                }
            } else {
                // The URL joins picsBaseUrl, the numeric id and picsSuffix in that order.
                StringBuilder sb = new StringBuilder();
                String baseUrl = AcGalaxyPlanet.picsBaseUrl;
                sb.append(baseUrl);
                sb.append(addonItem.iconId);
                String iconSuffix = AcGalaxyPlanet.picsSuffix;
                sb.append(iconSuffix);
                iconURL = sb.toString();
                com.bumptech.glide.RequestBuilder transaction = this.requestManager.asBitmap().load(iconURL).dontTransform();
                transaction.listener(this.viewPool).into(holder.iconView);

                holder.iconView.setVisibility(0);
            }

            // Built-in icons (up to 999) and icons with an id of 10000 or more are tinted; array
            // icons from 1000 to 9999 keep their own colours.
            if (holder.iconView != null && this.theme != null) {
                boolean isCustomIcon = addonItem.iconId > 999;
                if (isCustomIcon) {
                    boolean isWebIcon = addonItem.iconId >= 10000;
                    if (isWebIcon) {
                        holder.iconView.setColorFilter(Color.parseColor(this.theme.iconColor), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    holder.iconView.setColorFilter(Color.parseColor(this.theme.iconColor), PorterDuff.Mode.SRC_IN);
                }
            }
            if (holder.textView != null && this.theme != null) {
                holder.textView.setTextColor(Color.parseColor(this.theme.textColor));
            }
            int itemType = addonItem.type;
            // && binds tighter than ||, so the arrow shows for type 0, or for type 4 with id 217.
            boolean isArrowVisible = itemType == 0 || itemType == 4 && addonItem.id == 217;
            if (isArrowVisible) {
                holder.arrowView.setVisibility(0);
                holder.arrowView.setImageResource(R.drawable.ic_arrow_collapse_down);
            } else {
                holder.arrowView.setVisibility(8);
            }
            // A null or empty tag hides the tag view.
            boolean hasTag = addonItem.tag != null && !addonItem.tag.isEmpty();
            if (hasTag) {
                holder.tagView.setVisibility(0);
                holder.tagView.setText(addonItem.tag);
            } else {
                holder.tagView.setVisibility(8);
            }

            return view;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the three values that getItemViewType returns.
        return 3;
    }

    @Override
    public boolean isEnabled(int i) {
        // Section header rows (view type 1) cannot be clicked.
        return getItemViewType(i) != 1;
    }
}
