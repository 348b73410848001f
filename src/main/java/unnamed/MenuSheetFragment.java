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

    public MenuAdapter menuAdapter;

    public MenuSheetListener listener;

    public String title;

    public TextView titleView;

    @Override
    public final void appendValue(String value) {
    }

    @Override
    public final void E() {
        C = true;
    }

    @Override
    public final void F() {
        C = true;
    }

    @Override
    public final void x(Context ctx) {
        super.x(ctx);
        this.context = ctx;
        Bundle args = this.f_2;
        if (args != null) {
            title = args.getString("title");
            if (menuAdapter == null) {
                ArrayList menuItems = args.getParcelableArrayList("menu");
                menuAdapter = new MenuAdapter(ctx, menuItems);
            }
        }
        // The listener comes from the parent fragment when there is one, otherwise from the host
        // context; if neither implements MenuSheetListener, it stays null.
        if (listener == null) {
            androidx.fragment.app.b parent = u;
            if (parent == null) {
                if (ctx instanceof MenuSheetListener) {
                    listener = (MenuSheetListener) ctx;
                }
            } else if (parent instanceof MenuSheetListener) {
                listener = (MenuSheetListener) parent;
            }
        }
    }

    @Override
    public final void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
        a0(2131951926);
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so layout params from the root come from the
        // layout alone.
        View view = inflater.inflate(2131558493, null);
        LinearLayout titleLayout = (LinearLayout) view.findViewById(2131362287);
        String shownTitle = title;
        // A null or empty title hides the whole title row.
        if (shownTitle == null || shownTitle.isEmpty()) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleView = (TextView) view.findViewById(2131362290);
            titleView.setVisibility(View.VISIBLE);
            SpannableString titleSpan = new SpannableString(title);
            // Emoji are drawn at 1.25 times the text size, for example 16px text gives 20px emoji.
            EmojiUtils.addEmojiSpans(titleSpan, context, titleView.getTextSize() * 1.25f);
            titleView.setText(titleSpan);
        }
        ListView listView = (ListView) view.findViewById(2131362291);
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(new ItemClickListener(2, this));
        ((TextView) view.findViewById(2131362286)).setOnClickListener(new ClickHandler(3, this));
        return view;
    }
}
