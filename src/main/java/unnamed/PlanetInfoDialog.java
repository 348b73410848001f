/*
 * Shows a fragment dialog listing menu entries from a MenuAddonAdapter, with an optional title
 * that can carry emoji spans and a reaction icon prefix. onAttach reads the fragment arguments:
 * title, emotion, user id, adapter items and the dismiss action. onCreateView inflates the layout
 * and wires list clicks and the cancel control back to this dialog. Actions build up in
 * onDismissCallback as a semicolon-separated string through append. When a top-level instance
 * inside AcGalaxyPlanet is dismissed, that string is passed to the activity's handleDialogAction.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public class PlanetInfoDialog extends BaseFragment implements ValueAppender {
    public Activity activity;
    public MenuAddonAdapter adapter;
    public TypedArray iconArray;
    public SheetListener listener;
    /**
     * Semicolon-joined action string sent to the host activity on dismiss; null means there is
     * nothing to send.
     */
    public String onDismissCallback;
    public String title;
    public TextView titleView;
    /**
     * Reaction id from the arguments; a value above 0 selects the icon at index titleEmotion -
     * 1000 in dialog_menu_reactions.
     */
    public int titleEmotion = 0;
    public int userId = 0;
    /** The row under the list; the planet menu hides it when the menu has no group 29. */
    public View footer;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void append(String str) {
        // Example: with "a" stored, append("b") gives "a;b"; with nothing stored, the value
        // becomes just "b".
        if (this.onDismissCallback != null) {
            this.onDismissCallback = TextConcat.build(new StringBuilder(), this.onDismissCallback, ";", str);
            return;
        }
        this.onDismissCallback = str;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Only a dialog without a parent fragment forwards the string, and only when its activity
        // is an AcGalaxyPlanet.
        if (this.onDismissCallback != null && getParentFragment() == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof AcGalaxyPlanet) {
                ((AcGalaxyPlanet) activity).handleDialogAction(this.onDismissCallback);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        Bundle extras = getArguments();
        if (extras != null) {
            // Title text and emotion are read only when the boolean "title" argument is set;
            // otherwise title stays null and titleEmotion keeps 0.
            if (extras.getBoolean("title")) {
                this.title = extras.getString("titleText");
                this.titleEmotion = extras.getInt("titleEmotion", 0);
            }
            this.userId = extras.getInt("userId", 0);
        }
        // An adapter assigned before attach is kept; otherwise one is built from the "adapter"
        // item list and the "user" string in the arguments.
        if (this.adapter == null) {
            ArrayList arrayList = extras.getParcelableArrayList("adapter");
            String string = extras.getString("user");
            this.adapter = new MenuAddonAdapter(1, activity, arrayList, string, null);
        }
        // Replaces whatever append gathered before attach with the "ondismiss" argument, which may
        // be null.
        this.onDismissCallback = extras.getString("ondismiss");
        // Falls back to the activity as listener only for a top-level dialog whose activity
        // implements SheetListener and only when no listener was set earlier.
        if (this.listener == null && getParentFragment() == null && (activity instanceof SheetListener)) {
            this.listener = (SheetListener) activity;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) this.activity.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        // The icon array is loaded under the same condition (emotion above 0) under which
        // onCreateView reads from it.
        if (this.titleEmotion > 0) {
            this.iconArray = this.activity.getResources().obtainTypedArray(R.array.dialog_menu_reactions);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the dialog style by raw resource id in onCreate, before any view is created.
        setStyleResource(2131951926);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SpannableString prefix = null;
        // Inflated without a parent, so no container layout params are applied at inflate time.
        View inflate = layoutInflater.inflate(R.layout.dialog_action, (ViewGroup) null);
        BaseBundle extras = getArguments();
        View titleLayout = (LinearLayout) inflate.findViewById(R.id.dialog_title_layout);
        if (extras != null && extras.getBoolean("title")) {
            titleLayout.setVisibility(0);
            this.titleView = (TextView) inflate.findViewById(R.id.title_message);
            // The message shows (0 is View.VISIBLE) when the adapter has keyed items or
            // selectedKey is 0; otherwise it is hidden (8 is View.GONE).
            if (this.adapter.itemsByKey.size() > 0 || this.adapter.selectedKey == 0) {
                this.titleView.setVisibility(0);
            } else {
                this.titleView.setVisibility(8);
            }
            TextView textView = this.titleView;
            CharSequence titleText;
            if (this.title != null) {
                SpannableString spannableString = new SpannableString(this.title);
                titleText = spannableString;
                // Emoji spans are sized at 1.25 times the title's text size, so 16 px text gets 20
                // px emoji.
                EmojiUtils.addEmojiSpans(spannableString, this.activity, textView.getTextSize() * 1.25F);
            } else {
                titleText = null;
            }
            int emotion = this.titleEmotion;
            if (emotion > 0) {
                // Example: titleEmotion 1003 reads index 3 of the reaction array.
                Drawable drawable = this.iconArray.getDrawable(emotion - 1000);
                if (drawable != null) {
                    prefix = new SpannableString("+ ");
                    // Makes the icon a square with the text size as its side, so it matches the
                    // title's line height.
                    drawable.setBounds(0, 0, (int) textView.getTextSize(), (int) textView.getTextSize());
                    // The image span covers only the '+' (range 0 to 1) and is baseline-aligned (1
                    // is ImageSpan.ALIGN_BASELINE); the following space stays as a gap before the
                    // title. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                    prefix.setSpan(new ImageSpan(drawable, 1), 0, 1, 17);
                }
            }
            // TextUtils.concat keeps the spans of both parts; without an icon the title alone is
            // set, and it may be null.
            textView.setText(prefix != null ? TextUtils.concat(prefix, titleText) : titleText);
        } else {
            titleLayout.setVisibility(8);
        }
        ListView listView = (ListView) inflate.findViewById(R.id.dialog_listview);
        listView.setAdapter(this.adapter);
        // List item clicks and the cancel control are routed back to this dialog through
        // ItemClickListener and ClickHandler.
        listView.setOnItemClickListener(new ItemClickListener(5, this));
        ((TextView) inflate.findViewById(R.id.title_cancel)).setOnClickListener(new ClickHandler(6, this));
        return inflate;
    }
}
