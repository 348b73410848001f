/*
 * Shows an optional title above a list of menu items, both taken from the fragment arguments
 * "title" and "menu". onAttach reads those arguments and finds an ActionListener, so it must run
 * before onCreateView, which only uses the stored title and adapter. onCreateView inflates the
 * layout, shows or hides the title row, and wires the list and one extra text view to click
 * handlers that each receive this fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class MenuSheetFragment extends BaseFragment
        implements ValueAppender {

    public Context context;

    public TitleListAdapter menuAdapter;

    public ActionListener listener;

    public String title;

    public TextView titleView;

    @Override
    public final void append(String value) {
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);
        this.context = ctx;
        Bundle args = getArguments();
        if (args != null) {
            // The title is reread on every attach, so it follows the current arguments; a missing
            // key leaves it null.
            title = args.getString("title");
            // The adapter is created only once, so later attaches keep its first item list.
            if (menuAdapter == null) {
                ArrayList menuItems = args.getParcelableArrayList("menu");
                menuAdapter = new TitleListAdapter(ctx, menuItems);
            }
        }
        // The listener comes from the parent fragment when there is one, otherwise from the host
        // context; if neither implements ActionListener, it stays null.
        if (listener == null) {
            androidx.fragment.app.Fragment parent = getParentFragment();
            if (parent == null) {
                if (ctx instanceof ActionListener) {
                    listener = (ActionListener) ctx;
                }
            } else if (parent instanceof ActionListener) {
                listener = (ActionListener) parent;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyleResource(2131951926);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558493, null);
        LinearLayout titleLayout = (LinearLayout) view.findViewById(2131362287);
        String shownTitle = title;
        // titleView is only looked up when a title shows, so it stays null when the row is hidden.
        if (shownTitle == null || shownTitle.isEmpty()) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleView = (TextView) view.findViewById(2131362290);
            titleView.setVisibility(View.VISIBLE);
            SpannableString titleSpan = new SpannableString(title);
            // Emoji spans are sized at 1.25 times the title's text size, e.g. 20 for a text size
            // of 16.
            EmojiUtils.INSTANCE.addEmojiSpans(titleSpan, context, titleView.getTextSize() * 1.25f);
            titleView.setText(titleSpan);
        }
        ListView listView = (ListView) view.findViewById(2131362291);
        // menuAdapter is still null here if the fragment had no arguments.
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(new ItemClickListener(2, this));
        ((TextView) view.findViewById(2131362286)).setOnClickListener(new ClickHandler(3, this));
        return view;
    }
}
