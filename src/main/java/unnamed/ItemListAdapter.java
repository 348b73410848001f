/*
 * Renders the ChatItem entries held in a LinkedList as list rows, using five row layouts.
 * getCount, getItem and getItemViewType each re-read the "pref_key_joinpart" preference. When it
 * is false, they index into a copy of the list filtered through ChatItemFilter instead of the list
 * itself. getView picks a layout from the view type and reuses an ItemViewHolder kept in the
 * view's tag. It then fills the avatar through Glide, colors from theme and darkMode, text from
 * formatBody and formatInfo, and badges from ChatItem.flags. theme must be assigned before any row
 * is drawn. findHeaderIndex relies on the ITEM_LINE bit that getView clears.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;

import ru.quarodex.andgalaxy.R;

public final class ItemListAdapter extends BaseAdapter {
    /**
     * Bit in ChatItem.flags. getView clears it on each row it binds, and findHeaderIndex searches
     * for items that still carry it.
     */
    private static final int ITEM_LINE = 4;
    public MultiEventAdapter dispatcher;
    /**
     * Holds color strings that getView passes to Color.parseColor, which throws
     * IllegalArgumentException on text it cannot parse.
     */
    public ColorTheme theme;
    /**
     * Chooses between each pair of background resources and between the two default subtitle
     * colors.
     */
    public boolean darkMode;
    public final int maxItems;
    /**
     * Passed as the Glide request listener only on the bitmap path used when an avatar has no
     * drawable resource.
     */
    public final BitmapDensityCallback requestOptions;
    /**
     * Saturation 0 turns colors gray. It is applied to the avatar and badge of rows whose flags
     * have bit 8 set.
     */
    public final ColorMatrixColorFilter grayscaleFilter;
    /**
     * Built from a fresh ColorMatrix, which is the identity, so colors pass through unchanged.
     * Style 2 and type 7 rows use it to undo a grayscale filter left by a recycled view.
     */
    public ColorMatrixColorFilter normalFilter;
    /**
     * Indexed by emotionId minus 0x3e8 when a type 6 row prefixes its text with an icon.
     */
    public final TypedArray drawableIcons;
    /**
     * Raw list whose entries are cast to ChatItem on every read. Its order is the display order.
     */
    public final LinkedList items;
    public final Context context;
    public final com.bumptech.glide.RequestManager imageLoader;
    
    public ItemListAdapter(Context context) {
        this.maxItems = 200;
        this.requestOptions = new BitmapDensityCallback(2);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        this.grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
        colorMatrix = new ColorMatrix();
        this.normalFilter = new ColorMatrixColorFilter(colorMatrix);

        final WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        
        drawableIcons = context.getResources().obtainTypedArray(2130903059);
        items = new LinkedList();
        
        this.context = context;
        // Glide.with ties image requests to the lifecycle of the given context.
        imageLoader = com.bumptech.glide.Glide.with(context);
    }
    
    /**
     * Matches the five values 0 to 4 that getItemViewType can return, so ListView keeps one
     * recycle pool per layout.
     */
    @Override
    public final int getViewTypeCount() {
        return 5;
    }
    
    @Override
    public final boolean isEnabled(int position) {
        return true;
    }
    
    /**
     * With the preference on (also its default), every item counts. With it off, the list is
     * streamed and filtered into a new array on every call, so each call is linear in the list
     * size.
     */
    @Override
    public final int getCount() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.getBoolean("pref_key_joinpart", true)) {
            return items.size();
        } else {
            return items.stream().filter(new ChatItemFilter(2)).toArray().length;
        }
    }
    
    /**
     * position must be below getCount under the same preference value; otherwise the list or array
     * access throws.
     */
    @Override
    public final ChatItem getItem(int position) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.getBoolean("pref_key_joinpart", true)) {
            return (ChatItem)items.get(position);
        } else {
            return (ChatItem)items.stream().filter(new ChatItemFilter(1)).toArray()[position];
        }
    }
    
    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    /**
     * Style takes precedence over type. Example: type 0, style 0, role 1 skips the first block and
     * returns 2. Type 1, style 0, role 1 reaches the role test and returns 3. Type 3, style 0
     * returns 4. Style 1 falls through to the role test at the end, giving 2 or 0. Type 0 with
     * some other non-zero style returns 0.
     */
    @Override
    public final int getItemViewType(int position) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        ChatItem e;
        if (preferences.getBoolean("pref_key_joinpart", true)) {
            e = (ChatItem)items.get(position);
        } else {
            e = (ChatItem)items.stream().filter(new ChatItemFilter(0)).toArray()[position];
        }
        
        // A null entry is drawn with the plain layout.
        if (e == null) {
            return 0;
        }
        
        if ((e.type != 0 || e.style != 0) && e.type != 6) {
            if (e.style != 0x1) {
                if (e.type != 0x1 && e.type != 0x7 && e.style != 0x2) {
                    final boolean validMessageAction = e.type == 0x2;
                    final boolean isInfoMessage = e.type == 0x3;
                    // The non-short-circuit | gives the same result as || here, since both
                    // operands are plain comparisons.
                    if (validMessageAction | isInfoMessage) {
                        return 4;
                    } else return 0;
                }
                if (e.role != 0x1) {
                    return 1;
                } else {
                    return 3;
                }
            }
        }
        if (e.role == 0x1) {
            return 2;
        }
        return 0;
    }
    
    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        int vType = this.getItemViewType(position);
        final Context context = this.context;
        
        int itemLayout;
        if (vType == 0) {
            itemLayout = 2131558458;
        } else if (vType == 1) {
            itemLayout = 2131558456;
        } else if (vType == 2) {
            itemLayout = 2131558462;
        } else if (vType == 3) {
            itemLayout = 2131558460;
        } else if (vType != 4) {
            itemLayout = 2131558458;
        } else {
            itemLayout = 2131558457;
        }
        
        final ItemViewHolder holder;
        if (view == null) {
            final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
            // attachToRoot is false because the ListView attaches the returned row itself.
            view = inflater.inflate(itemLayout, parent, false);
    
            // Init holder
            holder = new ItemViewHolder();
            // findViewById returns null when a layout lacks an id, hence the later null checks.
            // timeText is read with no check, so every layout must contain it.
            holder.rootView   = view.findViewById(R.id.layout);
            holder.avatarImage = view.findViewById(R.id.iconImageView);
            holder.divider    = view.findViewById(R.id.networkDivider);
            
            // Set-up click listeners
            if (holder.divider != null) {
                // The listener is attached once per inflated view. The item it acts on comes from
                // the divider's tag, which is reset on every bind below, so a recycled row clicks
                // through to its current item.
                holder.divider.setOnClickListener(new ClickHandler(4, this));
            }
            
            holder.badgeImage = view.findViewById(R.id.notificationFilter);
            holder.titleText  = view.findViewById(R.id.usernameText);
            holder.subtitleText = view.findViewById(R.id.messageText);
            holder.timeText   = view.findViewById(R.id.timeText);
            holder.iconImage = view.findViewById(R.id.gatewayIcon);
    
            // ListView hands back only a view of the same view type, so the cast of the tag on
            // recycling gets the matching holder.
            view.setTag(holder);
        } else {
            // Recycling
            holder = (ItemViewHolder)view.getTag();
            // Hide network icon until it is checked later in this method
            if (holder.iconImage != null) {
                holder.iconImage.setVisibility(View.GONE);
            }
        }
    
        ChatItem item = this.getItem(position);
    
        // Reset header flag
        item.flags = item.flags & ~ITEM_LINE;
    
        if (holder.divider != null) {
            holder.divider.setTag(item);
        }
    
        // Always hide gateway icon by default, display it later in this method if necessary
        if (holder.iconImage != null) {
            holder.iconImage.setVisibility(View.GONE);
        }
    
        if (holder.avatarImage != null) {
            // badgeImage is assumed present whenever avatarImage is.
            if ((item.flags & 8) != 0) {
                holder.avatarImage.setColorFilter(this.grayscaleFilter);
                holder.badgeImage.setColorFilter(this.grayscaleFilter);
            } else {
                holder.avatarImage.setColorFilter(null);
                holder.badgeImage.setColorFilter(null);
            }
        }
    
        // Inline icons scale with the body text. Example: a text size of 40 px gives 54 px icons.
        float iconSize = holder.timeText.getTextSize() * 1.35F;
        if (holder.avatarImage != null) {
            MessageMeta metadata = item.avatar;
            // Items without avatar data get a default MessageMeta. Type 7 receives one icon
            // resource. Items with flag 0x10 or sender id 0 receive another.
            if (metadata == null) {
                metadata = new MessageMeta();
    
                if (item.type == 0x7) {
                    metadata.iconRes = 2131231430;
                } else if ((item.flags & 0x10) != 0 || item.senderId == 0) {
                    if (item.style == 0x1) {
                        metadata.iconRes = 2131231273;
                    } else {
                        metadata.iconRes = 2131231273;
                    }
                }
            }
    
            int resId = metadata.iconRes;
            // A non-zero resource id loads the drawable. Otherwise the bitmap in imageSource is
            // loaded without transformation and with a placeholder until it arrives.
            if (resId != 0) {
                // Load from a drawable resource
                imageLoader.load(resId).into(holder.avatarImage);
            } else {
                imageLoader.asBitmap().load(metadata.imageSource).dontTransform()
                        .placeholder(2131230919).listener(this.requestOptions).into(holder.avatarImage);
            }
        }
    
        if (holder.subtitleText != null) {
            // This default may be overwritten by the style and type branches below.
            holder.subtitleText.setTextColor(this.context.getResources().getColor(this.darkMode ? 2131100695 : 2131100694));
        }
        // The branches are tested in order: style 2, then style 1, and only then item.type. For
        // example, a type 1 item with style 2 gets system colors, not action colors.
        if (item.style == 0x2) {
            if (holder.rootView != null) {
                // Resource 0 removes any background left from a recycled row.
                holder.rootView.setBackgroundResource(0);
            }
    
            holder.titleText.setTextColor(Color.parseColor(this.theme.systemTitle));
            holder.avatarImage.setColorFilter(this.normalFilter);
            holder.timeText.setTextColor(Color.parseColor(this.theme.systemText));
        } else if (item.style == 0x1) {
            holder.rootView.setBackgroundResource(this.darkMode ? 2131230883 : 2131230884);
            // SRC_IN paints the theme color only where the background drawable is opaque, so its
            // shape is kept.
            holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.channelBackground), PorterDuff.Mode.SRC_IN);
            holder.timeText.setTextColor(Color.parseColor(this.theme.defaultText));
            holder.titleText.setTextColor(Color.parseColor(this.theme.systemTitle));
            holder.subtitleText.setTextColor(Color.parseColor(this.theme.channelSubtitle));
        } else if (item.type == 0) {
            if (item.role == 0x2) {
                holder.rootView.setBackgroundResource(this.darkMode ? 2131230883 : 2131230884);
                holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.highlightBackground), PorterDuff.Mode.SRC_IN);
                holder.timeText.setTextColor(Color.parseColor(this.theme.highlightText));
                holder.titleText.setTextColor(Color.parseColor(this.theme.highlightTitle));
                holder.subtitleText.setTextColor(Color.parseColor(this.theme.highlightSubtitle));
            } else if (item.role == 0x1) {
                holder.rootView.setBackgroundResource(this.darkMode ? 2131230881 : 2131230882);
                holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.ownBackground), PorterDuff.Mode.SRC_IN);
                // Only ungrouped own messages show iconImage and reserve a minimum height of 44
                // (0x2c) via DisplayUtils.dpToPx. Grouped ones drop the minimum to 0.
                if (!item.grouped) {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.rootView.setMinimumHeight(DisplayUtils.dpToPx(this.context, 0x2c));
                } else {
                    holder.rootView.setMinimumHeight(DisplayUtils.dpToPx(this.context, 0));
                }
        
                holder.timeText.setTextColor(Color.parseColor(this.theme.ownText));
                holder.subtitleText.setTextColor(Color.parseColor(this.theme.ownSubtitle));
            } else {
                holder.rootView.setBackgroundResource(this.darkMode ? 2131230883 : 2131230884);
                holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.defaultBackground), PorterDuff.Mode.SRC_IN);
                holder.timeText.setTextColor(Color.parseColor(this.theme.defaultText));
                holder.titleText.setTextColor(Color.parseColor(this.theme.defaultTitle));
                holder.subtitleText.setTextColor(Color.parseColor(this.theme.defaultSubtitle));
            }
    
            // A non-zero style here is a text color
            if (item.style != 0) {
                holder.timeText.setTextColor(item.style);
            }
        } else if (item.type == 1) {
            // Type 1 rows have their own background pair, tinted by role below.
            holder.rootView.setBackgroundResource(this.darkMode ? 2131230879 : 2131230880);
            if (item.role == 0x1) {
                holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.ownBackground), PorterDuff.Mode.SRC_IN);
                holder.subtitleText.setTextColor(Color.parseColor(this.theme.ownSubtitle));
                holder.timeText.setTextColor(Color.parseColor(this.theme.actionOwnText));
            } else if (item.role == 0x2) {
                holder.titleText.setTextColor(Color.parseColor(this.theme.actionHighlightText));
                holder.timeText.setTextColor(Color.parseColor(this.theme.actionHighlightText));
                holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.highlightBackground), PorterDuff.Mode.SRC_IN);
                holder.subtitleText.setTextColor(Color.parseColor(this.theme.highlightSubtitle));
            } else {
                holder.timeText.setTextColor(Color.parseColor(this.theme.systemText));
                holder.titleText.setTextColor(Color.parseColor(this.theme.actionTitle));
                holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.defaultBackground), PorterDuff.Mode.SRC_IN);
                holder.subtitleText.setTextColor(Color.parseColor(this.theme.defaultSubtitle));
            }
        } else if (item.type == 2 || item.type == 3) {
            // Only text color is set here. Type 2 and 3 rows with style 0 use view type 4, and
            // only this branch binds that layout, so its inflated background is never changed.
            holder.timeText.setTextColor(Color.parseColor(this.theme.systemText));
        } else if (item.type == 4 || item.type == 6) {
            // Types 4 and 6 pick their background by role but always tint it with
            // defaultBackground.
            if (item.role == 0x1) {
                holder.rootView.setBackgroundResource(this.darkMode ? 2131230881 : 2131230882);
            } else {
                holder.rootView.setBackgroundResource(this.darkMode ? 2131230883 : 2131230884);
                holder.titleText.setTextColor(Color.parseColor(this.theme.defaultTitle));
            }
            holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.defaultBackground), PorterDuff.Mode.SRC_IN);
            holder.timeText.setTextColor(Color.parseColor(this.theme.defaultText));
        } else if (item.type == 7) {
            holder.rootView.setBackgroundResource(0);
            holder.avatarImage.setColorFilter(this.normalFilter);
            holder.titleText.setTextColor(Color.parseColor(this.theme.systemTitle));
            holder.timeText.setTextColor(Color.parseColor(this.theme.systemText));
        } else {
            holder.timeText.setTextColor(Color.parseColor(this.theme.defaultText));
            holder.rootView.setBackgroundResource(this.darkMode ? 2131230883 : 2131230884);
            holder.rootView.getBackground().setColorFilter(Color.parseColor(this.theme.defaultBackground), PorterDuff.Mode.SRC_IN);
            holder.titleText.setTextColor(Color.parseColor(this.theme.defaultTitle));
            holder.subtitleText.setTextColor(Color.parseColor(this.theme.defaultSubtitle));
        }
    
        if (item.type == 6) {
            // Prefix the text with an icon from the icon array
            final SpannableString plusSymbol = new SpannableString("+ ");
            // Example: emotionId 1003 (0x3e8 + 3) takes the icon at index 3. A smaller emotionId
            // gives a negative index.
            final Drawable plusDrawable = drawableIcons.getDrawable(item.emotionId - 0x3e8);
            plusDrawable.setBounds(0, 0, (int)iconSize, (int)iconSize);

            final ImageSpan plusSpan = new ImageSpan(plusDrawable, 0);
            // 0x11 is SPAN_INCLUSIVE_EXCLUSIVE. The image replaces the "+" character, and the
            // trailing space separates it from the body.
            plusSymbol.setSpan(plusSpan, 0, 1, 0x11);
            
            // Without a sender name, the icon prefix is left out and the title is cleared.
            // titleText is dereferenced here without a null check.
            if (item.senderName == null || item.senderName.length() == 0) {
                holder.titleText.setText("");
                holder.timeText.setText(item.formatBody(this.context, iconSize));
            } else {
                if (holder.titleText != null) {
                    holder.titleText.setText(item.senderName);
                }
    
                SpannableString dateString = item.formatBody(this.context, iconSize);
                holder.timeText.setText(TextUtils.concat(plusSymbol, dateString));
            }
        } else if (item.type == 1) {
            if (holder.titleText != null) {
                holder.titleText.setText(item.senderName);
            }
    
            SpannableString st = item.formatBody(this.context, iconSize);
            // StyleSpan(2) is italic. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE and covers the whole
            // body.
            st.setSpan(new StyleSpan(2), 0, st.length(), 18);
            holder.timeText.setText(st);
        } else {
            // Rows that are not type 0, 1 or 6 fall back to the title "Galaxy" when the sender
            // name is null or empty.
            if (item.type != 0) {
                if (holder.titleText != null) {
                    if (item.senderName != null && item.senderName.length() != 0) {
                        holder.titleText.setText(item.senderName);
                    } else {
                        holder.titleText.setText("Galaxy");
                    }
                }
                
                SpannableString st = item.formatBody(this.context, iconSize);
                holder.timeText.setText(st);
            } else {
                if (holder.titleText != null) {
                    holder.titleText.setText(item.senderName);
                }
    
                SpannableString dts = item.formatBody(this.context, iconSize);
                holder.timeText.setText(dts);
            }
        }
    
        if (holder.subtitleText != null) {
            SpannableString subLabel = item.formatInfo();
            holder.subtitleText.setText(subLabel);
        }
        // Bit 1 wins over bit 2 when both are set. The badge background must be a
        // GradientDrawable, or the cast throws ClassCastException. Either badge is tinted with
        // theme.badgeColor.
        if ((item.flags & 1) != 0) {
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.badgeImage.setImageResource(2131230915);
            
            Drawable chatStatusBadge = holder.badgeImage.getBackground();
        
            GradientDrawable shape = (GradientDrawable)chatStatusBadge;
         
            shape.setColor(Color.parseColor(this.theme.badgeColor));
        } else if ((item.flags & 2) != 0) {
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.badgeImage.setImageResource(2131231417);
        
            Drawable voicemailStatusBadge = holder.badgeImage.getBackground();
        
            GradientDrawable shape = (GradientDrawable)voicemailStatusBadge;
        
            shape.setColor(Color.parseColor(this.theme.badgeColor));
        } else if (holder.badgeImage != null) {
            holder.badgeImage.setVisibility(View.GONE);
        }
        
        return view;
    }
    
    /**
     * Scans forward from itemPosition, inclusive, for the first role 2 item still carrying
     * ITEM_LINE, and returns -1 if none is found. Example: from 5, with the bit set only on a role
     * 2 item at 7, it returns 7. getCount and getItem run on each step; with the preference off
     * they rebuild the filtered array every time, so the scan is quadratic.
     */
    public final int findHeaderIndex(final int itemPosition){
        if (itemPosition == -1) {
            return -1;
        }
    
        int index = itemPosition;
        while (index < this.getCount()) {
            ChatItem item = this.getItem(index);
    
            if (item.role == 2) {
                if ((item.flags & ITEM_LINE) != 0) {
                    return index;
                }
            }
    
            ++index;
        }
        return -1;
    }
    
    @Override
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored, because DataSetObservable.unregisterObserver throws
        // IllegalArgumentException on null.
        if (observer == null) return;
        super.unregisterDataSetObserver(observer);
    }
}
