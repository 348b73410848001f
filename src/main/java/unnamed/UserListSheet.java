/*
 * Shows a list of users in a bottom sheet dialog. onAttach reads the arguments, takes the theme
 * and listener from the host activity or parent fragment, and builds the adapter. onViewCreated
 * tints the sheet, builds the title with emoji and emotion-icon spans, and wires up the
 * RecyclerView and the sheet behaviour. append adds commands to the dismiss action, which
 * onDismiss passes as one semicolon-joined string to an AcGalaxyPlanet host.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public class UserListSheet extends BaseFragment implements ValueAppender {

    /**
     * Comes from the parent fragment when there is one, otherwise from the host context, and only
     * if that implements SheetListener. A listener set beforehand is kept.
     */
    public SheetListener listener;
    public Context context;
    public TextView titleView;
    public BottomSheetBehavior sheetBehavior;
    public BaseListAdapter adapter;
    public TypedArray emotionIcons;

    public View rootView;
    public View sheetView;
    /**
     * Theme scheme read from an AcGalaxyPlanet host, and only when there is no parent fragment.
     * When it is null the sheet and close button keep their default colours.
     */
    public ColorTheme userInfo;

    /**
     * 0 means no emotion icon. Positive values select an entry in the emotions array.
     */
    public int titleEmotion = 0;
    public int userId = 0;


    public String titleText;
    /**
     * Semicolon-separated commands, seeded from the "ondismiss" argument and extended by append.
     */
    public String dismissAction;


    public boolean sheetFullExpanded = false;

    public int hiddenState = BottomSheetBehavior.STATE_HIDDEN;
    public int expandedState = BottomSheetBehavior.STATE_COLLAPSED;



    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        Bundle args = getArguments();

        if (args != null) {
            if (args.getBoolean("title")) {
                titleText = args.getString("titleText");
                titleEmotion = args.getInt("titleEmotion", 0);
            }
            userId = args.getInt("userId", 0);
        }

        // A top-level sheet takes both theme and listener from the activity. Inside a parent
        // fragment only the listener is looked up.
        if (getParentFragment() == null) {
            if (context instanceof AcGalaxyPlanet) {
                userInfo = ((AcGalaxyPlanet) context).themeManager.getScheme();
            }
            if (listener == null) {
                if (context instanceof SheetListener) {
                    listener = (SheetListener) context;
                }
            }
        } else if (listener == null) {
            if (getParentFragment() instanceof SheetListener) {
                listener = (SheetListener) getParentFragment();
            }
        }


        // The adapter is built only once, so a fragment that is attached again keeps its existing
        // list.
        if (adapter == null) {
            ArrayList userList = args.getParcelableArrayList("adapter");
            String user = args.getString("user");
            adapter = new UserListAdapter(context, userList, user, userInfo);

            int dim = (int) context.getResources().getDimension(R.dimen.user_row_height);
            if (dim > 0) {
                // Example: 6 users plus a non-empty user gives 7 rows. That is capped to 4, and
                // with a 56 px row the peek height becomes 224 px.
                int count = userList.size();
                if (!user.isEmpty()) {
                    count++;
                }
                // the sheet shows at most four rows
                if (count > 4) {
                    count = 4;
                }
                count *= dim;

                // sheetBehavior is assigned in onViewCreated, so the peek height is applied here
                // only if a view was created earlier.
                if (sheetBehavior != null) {
                    sheetBehavior.setPeekHeight(count, false);
                }
            }
        }

        dismissAction = args.getString("ondismiss");

        DisplayMetrics d = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(d);

        // Icons are loaded under the same condition that onViewCreated uses to read them.
        if (titleEmotion > 0) {
            emotionIcons = context.getResources().obtainTypedArray(R.array.emotions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyleResource(R.style.Theme_App_ActionSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userlist, null);

        ViewCompatUtils.applyMarginListener(view, new InsetsCallback(19));
        RecyclerView recycler = view.findViewById(R.id.recyclerView);
        ViewCompatUtils.applyPaddingListener(recycler, new DispatchCallback(this, 2, recycler));

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        sheetView = rootView.findViewById(R.id.sheet);

        if (userInfo != null) {
            sheetView.getBackground().setColorFilter(Color.parseColor(userInfo.sheetColor), PorterDuff.Mode.SRC_IN);
        }

        titleView = view.findViewById(R.id.title);

        sheetBehavior = BottomSheetBehavior.from(sheetView);
        sheetBehavior.setDraggable(true);
        sheetBehavior.setHideable(true);

        // The sheet starts hidden. Later state changes reach the callback registered below.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);


        sheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(3, this));

        if (getArguments() != null && getArguments().getBoolean("title")) {
            titleView.setVisibility(View.VISIBLE);
            CharSequence title = null;
            SpannableString emoji = null;
            if (titleText != null) {
                title = new SpannableString(titleText);
                // Emoji spans are drawn at 1.25 times the title text size, for example 40 px for
                // 32 px text.
                EmojiUtils.addEmojiSpans((SpannableString) title, context, titleView.getTextSize() * 1.25f);
            }
            if (titleEmotion > 0) {
                // emotion ids are offset by 1000 from their index in the icon array
                Drawable drawable = emotionIcons.getDrawable(titleEmotion - 1000);
                // An emotion of 1003 reads array entry 3. A missing drawable leaves the title
                // without an icon prefix.
                if (drawable != null) {
                    // The image span covers only the "+" at index 0 and draws a square icon the
                    // size of the text. The space separates the icon from the title.
                    emoji = new SpannableString("+ ");
                    drawable.setBounds(0, 0, (int) titleView.getTextSize(), (int) titleView.getTextSize());
                    emoji.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            // The icon prefix is placed before the title. Without an icon the title alone is set,
            // and that title is null when no titleText was given.
            titleView.setText(emoji != null ? TextUtils.concat(emoji, title) : title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        RecyclerView recycler = view.findViewById(R.id.recyclerView);
        recycler.setAdapter(adapter);

        LinearLayoutManager layout = new LinearLayoutManager(context);
        // 1 is LinearLayoutManager.VERTICAL.
        layout.setOrientation(1);
        recycler.setLayoutManager(layout);
        recycler.setNestedScrollingEnabled(true);
        // Row clicks are routed back to this fragment through ClickCallback.
        adapter.clickCallback = new ClickCallback(3, this);


        View closeButton = view.findViewById(R.id.button_close);
        if (userInfo != null) {
            closeButton.getBackground().setColorFilter(Color.parseColor(userInfo.buttonColor), PorterDuff.Mode.SRC_IN);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the runnable until the view's message queue runs it, after this resume
        // pass finishes.
        rootView.post(new DispatchRunnable(4, this));
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The adapter is released before any dismiss action is dispatched.
        adapter.release();

        // The action is sent only from a top-level sheet whose activity is an AcGalaxyPlanet. In
        // every other case it is dropped.
        if (dismissAction != null) {
            if (getParentFragment() == null) {
                FragmentActivity activity = getActivity();
                if (activity instanceof AcGalaxyPlanet) {
                    ((AcGalaxyPlanet) activity).handleDialogAction(dismissAction);
                }
            }
        }
    }

    @Override
    public void append(String str) {
        // Example: a stored "a" followed by append("b") gives "a;b". With nothing stored, the
        // string becomes the whole action.
        if (dismissAction != null) {
            dismissAction = dismissAction + ";" + str;
        } else {
            dismissAction = str;
        }
    }





}
