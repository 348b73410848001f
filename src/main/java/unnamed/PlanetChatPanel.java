/*
 * Runs the chat side of the planet screen, which holds the message input, the toolbar with the
 * selected object's title, and the navigation and counter buttons. The constructor looks up every
 * view, then finds or creates the "chat" and "planet" fragments and wires the listeners. It
 * registers itself as the planet fragment's color and selection listener. Selecting an object
 * calls showPlanetInfo, which updates the toolbar, the mention target on the host activity and the
 * browser sheet. setMention then keeps a "name," prefix in the input in step with that target.
 * onStyleChanged recolors all views from a ColorTheme, and attachPlanetFragment refills a planet
 * fragment from the session's data model.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.Objects;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.views.GalaxyEditText;
import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/**
 * Shares one AcGalaxyPlanet with its fragments and reads the client session, data model and
 * browser sheet from it.
 */
public final class PlanetChatPanel extends ThemeListenerBase {
    public final View rootView;
    public final PlanetCallbacks parentController;
    public ChatFragment chatFragment;
    public PlanetFragment planetFragment;
    public final Group bottomGroup;
    public final ImageView mentionButton;
    public final ImageView emojiButton;
    public final View hintView;
    public final Drawable iconDrawable;
    public final ImageView increaseButton;
    public final ImageView decreaseButton;
    public final ImageView nextButton;
    public final ImageView previousButton;
    public final Group headerGroup;
    public final ImageView optionsButton;

    public final CoordinatorLayout coordinatorLayout;
    public final ImageView sendButton;
    public final GalaxyEditText searchInput;
    public final PlanetTextWatcher searchTextWatcher;
    public final ImageView clearIcon;
    public final ImageView backIcon;
    public final View dividerView;
    public final View searchBackground;
    public final View searchContainer;
    public final FrameLayout fragmentContainer;
    public final View toolbarPanel;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The sign of unreadCount picks which counter button shows, and mentionPosition holds the id
     * passed with the current mention.
     */
    public int unreadCount, mentionPosition;
    /**
     * The name whose "name," prefix is in the input, or null when there is no mention; setMention
     * compares the input text against it.
     */
    public String mentionName;
    /**
     * Mirrors the last argument of setKeyboardShown.
     */
    public boolean collapsed = false;
    /**
     * Both colors stay 0 until onStyleChanged first runs, so the constructor tints the send button
     * with 0.
     */
    public int disabledColor;
    public int enabledColor;
    /**
     * The search container's padding as it was at construction; setKeyboardShown always starts
     * from it, so the keyboard height is never added twice.
     */
    public final Rect paddingRect;
    public final AcGalaxyPlanet planetActivity;
    public final AcGalaxyPlanet hostActivity;
    public final AcGalaxyPlanet activity;
    public final AcGalaxyPlanet parentActivity;
    /**
     * All five activity fields hold the same reference passed to the constructor.
     */
    public final AcGalaxyPlanet galaxyActivity;

    /**
     * The views must exist in rootView, and the activity's fragment manager is searched for
     * fragments kept from an earlier instance.
     */
    public PlanetChatPanel(AcGalaxyPlanet activity, View rootView, PlanetCallbacks callbacks) {
        this.activity = activity;
        this.planetActivity = activity;
        this.galaxyActivity = activity;
        this.hostActivity = activity;
        this.parentActivity = activity;
        this.rootView = rootView;
        this.parentController = callbacks;
        headerGroup = rootView.findViewById(2131362028);
        final androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        chatFragment = (ChatFragment) fm.findFragmentByTag("chat");
        this.planetFragment = (PlanetFragment) fm.findFragmentByTag("planet");
        // A found planet fragment is linked before the check below, which links it again in the
        // else branch.
        if (planetFragment != null)
            planetFragment.colorListener = this;
        coordinatorLayout = rootView.findViewById(2131362429);
        ViewCompatUtils.applyPaddingListener(coordinatorLayout, new ChatPanelCallback(this, 4));
        fragmentContainer = rootView.findViewById(2131362426);
        // Attach or create chat and planet fragments
        if (chatFragment == null || planetFragment == null) {
            // If either tag is missing, both fragments are created anew and added, even when one
            // of them was found.
            final var transaction = fm.beginTransaction();
            chatFragment = new ChatFragment();
            chatFragment.planet = activity;
            transaction.add(2131362426, chatFragment, "chat");
            planetFragment = new PlanetFragment();
            planetFragment.colorListener = this;
            planetFragment.selectionListener = this;
            transaction.add(2131362428, planetFragment, "planet");
            // commit only schedules the transaction, so the new fragments have no views yet when
            // the constructor returns.
            transaction.commit();
        } else {
            chatFragment.planet = activity;
            planetFragment.colorListener = this;
            planetFragment.selectionListener = this;
        }
        // Initialize references to search panel components
        this.searchBackground = rootView.findViewById(2131362024);
        this.searchContainer = rootView.findViewById(2131361964);
        androidx.customview.poolingcontainer.PoolingContainer.callPoolingContainerOnRelease(searchContainer);
        this.dividerView = rootView.findViewById(2131361965);
        // The padding is copied before the insets listener is attached, so the copy holds the
        // layout values.
        final Rect defPad = new Rect(searchContainer.getPaddingLeft(), searchContainer.getPaddingTop(), searchContainer.getPaddingRight(), searchContainer.getPaddingBottom());
        paddingRect = defPad;
        ViewCompatUtils.applyMarginAndPaddingListener(searchContainer, new ChatPanelCallback(this, 0));

        searchInput = rootView.findViewById(2131362197);
        // Input is limited to 200 characters; the IME shows a send action and capitalizes
        // sentences.
        searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        searchInput.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        searchTextWatcher = new PlanetTextWatcher(this, searchInput, new ChatPanelCallback(this, 1));
        SmileyTextWatcher smileyTextWatcher = new SmileyTextWatcher(this, searchInput);
        // Both watchers are attached; setMention talks only to searchTextWatcher.
        searchInput.addTextChangedListener(searchTextWatcher);
        searchInput.addTextChangedListener(smileyTextWatcher);
        searchInput.setOnKeyListener(new ChatPanelKeyListener(0, this));
        searchInput.setOnTouchListener(new IndexedTouchListener(2, this));
        searchInput.setOnEditorActionListener(new ChatEditorActionListener());
        searchInput.setOnFocusChangeListener(new ChatPanelFocusListener(0, this));
        this.clearIcon = rootView.findViewById(2131362472);
        // Clear icon
        ViewCompatUtils.applyMarginAndPaddingListener(clearIcon, new ChatPanelCallback(this, 2));
        clearIcon.setOnClickListener(new ChatPanelClickListener(this, 0));
        this.backIcon = rootView.findViewById(2131362682);
        backIcon.setOnClickListener(new ChatPanelClickListener(this, 1));
        // Send button
        this.sendButton = rootView.findViewById(2131362660);
        sendButton.setOnClickListener(new ChatPanelClickListener(this, 2));
        // The send button starts disabled and carries the disabled tint.
        sendButton.setEnabled(false);
        sendButton.setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
        // Options button
        this.optionsButton = rootView.findViewById(2131361859);
        optionsButton.setOnClickListener(new ChatPanelClickListener(this, 3));
        // Toolbar
        toolbarPanel = rootView.findViewById(2131361873);
        toolbarPanel.setOnClickListener(new ChatPanelClickListener(this, 4));
        titleText = rootView.findViewById(2131361875);
        subtitleText = rootView.findViewById(2131361874);
        decreaseButton = rootView.findViewById(2131361871);
        decreaseButton.setOnClickListener(new ChatPanelClickListener(this, 5));
        increaseButton = rootView.findViewById(2131361870);
        increaseButton.setOnClickListener(new ChatPanelClickListener(this, 6));
        previousButton = rootView.findViewById(2131361876);
        previousButton.setOnClickListener(new ChatPanelNavigationListener(this, callbacks, 0));
        nextButton = rootView.findViewById(2131361884);
        nextButton.setOnClickListener(new ChatPanelNavigationListener(this, callbacks, 1));
        bottomGroup = rootView.findViewById(2131362444);
        ViewCompatUtils.applyMarginAndPaddingListener(bottomGroup, new ChatPanelCallback(this, 5));
        hintView = rootView.findViewById(2131362321);
        iconDrawable = EmojiUtils.INSTANCE.loadDrawable(activity, 2131231096);
        mentionButton = rootView.findViewById(2131361882);
        mentionButton.setOnClickListener(new ChatPanelClickListener(this, 7));
        emojiButton = rootView.findViewById(2131361883);
        emojiButton.setOnClickListener(new ChatPanelClickListener(this, 8));
    }

    /**
     * When shown is true, the coordinator and bottom group are hidden and the keyboard height is
     * added to the search container's bottom padding. When it is false, the panels return and the
     * original padding is restored.
     */
    public final void setKeyboardShown(boolean shown) {
        collapsed = shown;
        coordinatorLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
        if (shown) {
            bottomGroup.setVisibility(View.GONE);
        } else {
            showPanels();
        }
        // For example, a bottom padding of 16 with a keyboard height of 800 gives 816; hiding
        // gives 16 again.
        final int bottom = shown ? DeviceInfo.get().keyboardHeight : 0;
        searchContainer.setPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom + bottom);
        fragmentContainer.invalidate();
        // chatFragment must be non-null here; the constructor always leaves one set.
        chatFragment.scrolling = shown;
    }

    /**
     * Shows the bottom group and the toolbar panel and refreshes the navigation buttons
     */
    public final void showPanels() {
        // The group must be visible before updatePlanetButtons runs, because that method does
        // nothing while the group is hidden.
        Group[] groups = {bottomGroup};
        for (Group group : groups) {
            group.setVisibility(View.VISIBLE);
        }
        updatePlanetButtons();
        toolbarPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the four toolbar buttons from the planet fragment and unreadCount, and does nothing
     * while the bottom group is hidden.
     */
    public final void updatePlanetButtons() {
        if (bottomGroup.getVisibility() != View.VISIBLE)
            return;
        // Show or hide the navigation and counter buttons
        boolean collapsed = parentController.planet.browserSheet.state != 1;
        // INVISIBLE keeps each button's space in the layout, so the others do not shift.
        previousButton.setVisibility(planetFragment.hasPreviousMarked(collapsed) ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(planetFragment.hasNextMarked(collapsed) ? View.VISIBLE : View.INVISIBLE);
        // A positive count shows only the increase button, a negative one only the decrease
        // button, and zero hides both.
        increaseButton.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
        decreaseButton.setVisibility(unreadCount < 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /** Hides the soft keyboard of the chat input (the planet screen calls it when a sheet opens). */
    public final void collapse() {
        ((android.view.inputmethod.InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * Sends a REMOVE command and moves the own user to half of the given position
     *
     * @param mid position value, halved before use
     */
    public final void kickUser(int mid) {
        // The hint, mention and emoji views are hidden and the panels shown even when no command
        // is sent below.
        hintView.setVisibility(View.GONE);
        mentionButton.setVisibility(View.GONE);
        emojiButton.setVisibility(View.GONE);
        showPanels();
        final var session = parentActivity.client;
        // Without an active connection and a data model, the method stops after the view changes.
        if (session == null || !session.isConnectionActive() || session.dataModel == null)
            return;
        // Integer division, so mid 7 sends "REMOVE 3" and sets the own user's x to 3.
        final String toId = String.valueOf((int) (mid / 2));
        session.logger.send("REMOVE " + toId);
        // Update the own user's position and broadcast the move
        ChatUser obj = session.dataModel.findUser(session.myUserId);
        if (obj != null) {
            obj.setX(mid / 2);
            var moveBundle = ChatController.eventBundle("ru.quarodex.andgalaxy.move_user");
            moveBundle.putInt("userId", obj.id);
            // The position is read back from the user after setX, so the bundle carries the stored
            // value.
            moveBundle.putFloat("position", obj.x);
            session.dispatchBundle(moveBundle);
        }
    }

    /**
     * A mode of 1 looks up a user by id; any other mode looks up a game object and shows the name
     * of its room.
     */
    public final void showPlanetInfo(int id, int mode) {
        // The title and subtitle stay empty when there is no session or model, or the lookup
        // fails.
        Pair<String, String> info = new Pair<>("", "");
        // Update the toolbar title and subtitle based on the selected object (user or room object)
        if (activity.client != null && activity.client.dataModel != null) {
            if (mode == 1) {
                // Selected a user
                ChatUser user = activity.client.dataModel.findUser(id);
                if (user != null) {
                    info = new Pair<>(user.name, user.clan);
                }
            } else {
                // Selected a room object
                {
                    GameObject object = activity.client.dataModel.getObject(id);
                    ChatRoom room = (object != null ? activity.client.dataModel.findRoom(object.roomId) : null);
                    String name = (room != null ? room.name : "");
                    // A room with a null name yields an empty title, which the blank check below
                    // rejects.
                    info = new Pair<>(name != null ? name : "", "");
                }
            }
        }
        // A blank title returns before anything changes, so an unknown id leaves the toolbar and
        // menu target as they were.
        if (!hasName(info.first))
            return;
        titleText.setText(info.first);
        subtitleText.setText(info.second);
        // An empty or "-" subtitle hides that line and enlarges the title from 14 to 15 dip.
        if (info.second.isEmpty() || "-".equals(info.second)) {
            subtitleText.setVisibility(View.GONE);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        } else {
            subtitleText.setVisibility(View.VISIBLE);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }
        // The old target is saved before it is replaced, so the browser sheet below is retargeted
        // only when the selection really changes.
        int previousId = hostActivity.menuTargetId;
        hostActivity.menuTargetId = id;
        hostActivity.menuTargetType = mode;
        String mention = null;
        // Only selecting another user sets a mention; selecting yourself or a non-user clears it
        // with id 0 and a null name.
        if (mode == 1) {
            int myId = hostActivity.myId;
            if (id != myId) {
                ChatFragment chat = hostActivity.chatView;
                final var firstSession = hostActivity.client;
                if (firstSession != null) {
                    final var model = firstSession.dataModel;
                    if (model != null && mode != 2 && id != myId) {
                        mention = model.getUserName(id);
                    }
                }
                // The name stays null when there is no session or model, and the chat then clears
                // the mention.
                chat.planetData.setMention(hostActivity.menuTargetId, mention);
                final var secondSession = hostActivity.client;
                if (secondSession != null) {
                    final var model = secondSession.dataModel;
                    if (model != null && hostActivity.menuTargetType != 2) {
                        int selected = hostActivity.menuTargetId;
                        if (selected != hostActivity.myId) {
                            model.getUserName(selected);
                        }
                    }
                }
            } else {
                hostActivity.chatView.planetData.setMention(0, null);
            }
        } else {
            hostActivity.chatView.planetData.setMention(0, null);
        }
        // The rank comparison of the new target decides what the chat arrows show.
        hostActivity.chatView.updateArrows(hostActivity.compareRank(id, mode));
        if (previousId != id) {
            final var sheet = hostActivity.browserSheet;
            // A sheet whose state is 1 is not retargeted; otherwise it gets the new user id, a new
            // browser request and a re-applied state.
            if (sheet.state != 1) {
                sheet.targetUserId = id;
                sheet.browser.setCustomRequest(sheet.userId, sheet.password, id);
                sheet.applyState(sheet.state);
                PlanetFragment sheetPlanet = planetFragment;
                if (sheetPlanet != null) {
                    // These use true regardless of the sheet state; the call to
                    // updatePlanetButtons below sets them again from the sheet state whenever the
                    // bottom group is visible.
                    previousButton.setVisibility(sheetPlanet.hasPreviousMarked(true) ? View.VISIBLE : View.INVISIBLE);
                    nextButton.setVisibility(!planetFragment.hasNextMarked(true) ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }
        updatePlanetButtons();
    }

    /**
     * Inserts or removes a "name," prefix in the input, but never overwrites text the user typed
     * beyond a bare prefix.
     */
    public final void setMention(int id, String name) {
        final String text = searchInput.getText().toString();
        // The null check must come first, because hasName reads the string's length.
        if (name != null && hasName(name)) {
            // With a current mention, any non-empty input must equal that prefix. For example,
            // "Ann," may be replaced, but "Ann, hi" leaves everything unchanged.
            if (mentionName != null && text.length() > 0 && !Objects.equals(text.trim(), mentionName.trim() + ","))
                return;
            // With no current mention, the input must be empty or already equal to the new
            // "name,".
            if (mentionName == null && text.length() > 0 && !Objects.equals(text.trim(), name.trim() + ","))
                return;
            clearIcon.setVisibility(View.VISIBLE);
            mentionName = name;
            mentionPosition = id;
            // The name and id are recorded even when the prefix is already present, and then the
            // text is left alone.
            if (text.startsWith(name.trim() + ","))
                return;
            // suppressNext is raised on the watcher just before setPrefix edits the input.
            searchTextWatcher.suppressNext = true;
            searchInput.setPrefix(name);
        } else {
            // Clearing happens only when the input is exactly the old prefix, or is empty when
            // there was no mention; other text keeps the mention.
            if (mentionName != null ? text.trim().equals(mentionName.trim() + ",") : text.length() <= 0) {
                mentionName = null;
                mentionPosition = 0;
                searchTextWatcher.suppressNext = true;
                searchInput.setPrefix("");
                clearIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onStyleChanged(ColorTheme theme, boolean animate, int durationMs) {
        // Running color animations are cancelled first, so an older animation cannot overwrite the
        // new background.
        cancelAnimations();
        if (durationMs == 0) {
            searchContainer.setBackgroundColor(Color.parseColor(theme.background));
        } else {
            // The cast needs the background to be a ColorDrawable or null; a missing background
            // animates from 0.
            ColorDrawable background = (ColorDrawable)searchContainer.getBackground();
            int backgroundColor = background == null ? 0 : background.getColor();
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), backgroundColor, Color.parseColor(theme.background));
            animator.setDuration(durationMs);
            animator.addUpdateListener(new AnimationUpdateListener(0, this));
            // The animator is registered with the base class before starting, which lets the next
            // cancelAnimations reach it.
            registerAnimator(animator);
            animator.start();
        }
        searchBackground.getBackground().setColorFilter(
                Color.parseColor(theme.searchBackgroundColor),
                PorterDuff.Mode.SRC_IN
        );
        optionsButton.setColorFilter(Color.parseColor(theme.accent), PorterDuff.Mode.SRC_IN);
        // The ripple color is the accent without its leading "#", or without "#" and alpha when
        // the string is longer than 8 characters, prefixed with "#1a". For example, "#FF5722" and
        // "#80FF5722" both give "#1aFF5722", a faint version of the accent.
        optionsButton.setBackground(ViewCompatUtils.createRippleDrawable(Color.TRANSPARENT, Color.parseColor("#1a" + theme.accent.substring(theme.accent.length() > 8 ? 3 : 1)), CommonUtils.dpToPx(planetActivity, 18)));
        backIcon.setColorFilter(Color.parseColor(theme.accent), PorterDuff.Mode.SRC_IN);
        backIcon.setBackground(ViewCompatUtils.createRippleDrawable(Color.TRANSPARENT, Color.parseColor("#1a" + theme.accent.substring(theme.accent.length() > 8 ? 3 : 1)), CommonUtils.dpToPx(planetActivity, 18)));
        disabledColor = Color.parseColor(theme.disabledColor);
        enabledColor = Color.parseColor(theme.enabledColor);
        // The send tint follows the button's current enabled state, using the colors just parsed.
        if (sendButton.isEnabled())
            sendButton.setColorFilter(enabledColor, PorterDuff.Mode.SRC_IN);
        else
            sendButton.setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
        sendButton.setBackground(ViewCompatUtils.createRippleDrawable(Color.TRANSPARENT, Color.parseColor("#1a" + theme.enabledColor.substring(theme.enabledColor.length() > 8 ? 3 : 1)), CommonUtils.dpToPx(planetActivity, 18)));
        searchInput.setHintTextColor(Color.parseColor(theme.hintColor));
        searchInput.setTextColor(Color.parseColor(theme.textColor));
        searchInput.highlightColor = Color.parseColor(theme.highlightColor);
        Editable text = searchInput.getText();
        // The prefix is recolored only when it is non-empty and the text covers it plus the comma.
        // For "Ann" the span covers characters 0 to 4, "Ann,".
        if (searchInput.prefix != null && !searchInput.prefix.isEmpty() && text != null && text.length() >= searchInput.prefix.length() + 1) {
            // The old span is removed first, so spans do not stack on repeated theme changes.
            if (searchInput.prefixSpan != null)
                searchInput.getText().removeSpan(searchInput.prefixSpan);
            searchInput.prefixSpan = new ForegroundColorSpan(searchInput.highlightColor);
            searchInput.getText().setSpan(searchInput.prefixSpan, 0, searchInput.prefix.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        clearIcon.setColorFilter(Color.parseColor(theme.highlightColor));
        clearIcon.setBackground(ViewCompatUtils.createRippleDrawable(Color.TRANSPARENT, Color.parseColor("#1a" + theme.enabledColor.substring(theme.enabledColor.length() > 8 ? 3 : 1)), CommonUtils.dpToPx(planetActivity, 18)));
        dividerView.setBackgroundColor(Color.parseColor(theme.dividerColor));
        // The background resource is set again before tinting, so the filter applies to a fresh
        // drawable.
        toolbarPanel.setBackgroundResource(2131231181);
        toolbarPanel.getBackground().setColorFilter(Color.parseColor(theme.buttonBackground), PorterDuff.Mode.SRC_IN);
        decreaseButton.getBackground().setColorFilter(Color.parseColor(theme.buttonBackground), PorterDuff.Mode.SRC_IN);
        decreaseButton.setColorFilter(Color.parseColor(theme.buttonTint), PorterDuff.Mode.SRC_IN);
        increaseButton.getBackground().setColorFilter(Color.parseColor(theme.buttonBackground), PorterDuff.Mode.SRC_IN);
        increaseButton.setColorFilter(Color.parseColor(theme.buttonTint), PorterDuff.Mode.SRC_IN);
        previousButton.getBackground().setColorFilter(Color.parseColor(theme.buttonBackground), PorterDuff.Mode.SRC_IN);
        previousButton.setColorFilter(Color.parseColor(theme.buttonTint), PorterDuff.Mode.SRC_IN);
        nextButton.getBackground().setColorFilter(Color.parseColor(theme.buttonBackground), PorterDuff.Mode.SRC_IN);
        nextButton.setColorFilter(Color.parseColor(theme.buttonTint), PorterDuff.Mode.SRC_IN);
        // One iconDrawable is the content of both ripples below, so this tint shows on both the
        // mention and emoji buttons.
        iconDrawable.setColorFilter(Color.parseColor(theme.buttonBackground), PorterDuff.Mode.SRC_IN);
        mentionButton.setColorFilter(Color.parseColor(theme.buttonTint), PorterDuff.Mode.SRC_IN);
        // Ripple backgrounds with the tinted icon drawable as content
        int mentionRippleColor = Color.parseColor("#1a" + theme.enabledColor.substring(theme.enabledColor.length() > 8 ? 3 : 1));
        int mentionRadius = CommonUtils.dpToPx(planetActivity, 18);
        // A state array holding one empty set matches every state, so the ripple always uses this
        // color.
        RippleDrawable mentionRipple = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{mentionRippleColor}), iconDrawable, null);
        // The radius is set only when the dp conversion is positive.
        if (mentionRadius > 0)
            mentionRipple.setRadius(mentionRadius);
        mentionButton.setBackground(mentionRipple);
        emojiButton.setColorFilter(Color.parseColor(theme.buttonTint), PorterDuff.Mode.SRC_IN);
        int emojiRippleColor = Color.parseColor("#1a" + theme.enabledColor.substring(theme.enabledColor.length() > 8 ? 3 : 1));
        int emojiRadius = CommonUtils.dpToPx(planetActivity, 18);
        RippleDrawable emojiRipple = new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{emojiRippleColor}), iconDrawable, null);
        if (emojiRadius > 0)
            emojiRipple.setRadius(emojiRadius);
        emojiButton.setBackground(emojiRipple);
        titleText.setTextColor(Color.parseColor(theme.titleColor));
        subtitleText.setTextColor(Color.parseColor(theme.subtitleColor));
    }


    // Clears the planet state; unless animate is set, also resets the chat and the mention prefix
    public final void resetSearch(boolean animate) {
        if (chatFragment != null && !animate) {
            chatFragment.clearItems();
        }
        if (planetFragment != null) {
            // The gradient returns to two stops of the same opaque gray, so it draws as one flat
            // color.
            planetFragment.gradientColors = new int[] {
                    0xFF323232,
                    0xFF323232
            };
            planetFragment.gradientPositions = new float[] {
                    0.0f,
                    1.0f
            };
            planetFragment.gradientMode = 0;
            planetFragment.objectsById.clear();
            planetFragment.planetInfoById.clear();
            PlanetView view = planetFragment.planetView;
            if (view != null) {
                // All six collections are cleared under the lock on view.planets, so code holding
                // the same lock sees them empty together.
                synchronized (view.planets) {
                    view.planets.clear();
                    view.planetsById.clear();
                    view.pendingPlanets.clear();
                    view.animatingPlanets.clear();
                    view.dirtyPlanets.clear();
                    view.loadingMap.clear();
                }
            }
        }
        // With animate set, the chat items, the prefix and the clear icon are kept; mentionName is
        // not reset in either case.
        if (!animate) {
            searchInput.setPrefix(null);
            clearIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the host a planet fragment and, when the session already has data, fills it at once;
     * otherwise it sets planetDirty so the fill can happen later.
     */
    public final void attachPlanetFragment(PlanetFragment planetController) {
        hostActivity.planetFragment = planetController;
        if (hostActivity.client != null && hostActivity.client.dataModel != null) {
            // The planet state is cleared first while the chat and prefix are kept, so objects
            // from an earlier planet do not mix with the new ones.
            hostActivity.chatPanel.resetSearch(true);
            planetController.addObjectViews(hostActivity.client.dataModel.getUsers());
            planetController.addObjects(hostActivity.client.dataModel.getObjects(), hostActivity.client.dataModel.getRooms());
            planetController.setGradient(hostActivity.client.dataModel.gradient, hostActivity.client.dataModel.gradientMode);
            ArrayList slots = hostActivity.client.dataModel.interior;
            if (planetController.planetView != null)
                planetController.planetView.setItems(slots);
            // Weather is applied only when enabled; otherwise effect 0 is passed.
            int position = hostActivity.client.dataModel.weatherEnabled ? hostActivity.client.dataModel.weatherType : 0;
            planetController.applyEffect(hostActivity.findViewById(2131362459), position);
            planetController.setAutoScroll(hostActivity.client.dataModel.jumpLimit, false);
            // Both the fragment and its view use the own user id as their default object.
            planetController.defaultObjectId = hostActivity.client.myUserId;
            planetController.planetView.defaultPlanetId = hostActivity.client.myUserId;
            planetController.planetView.startScrollToSelected();
            final var selectedPlanet = planetController.planetView.selectedPlanet;
            // A view with no selected planet counts as id 0. On a mismatch, selectedId is
            // re-selected only if objectsById holds that key.
            if ((selectedPlanet != null ? selectedPlanet.id : 0) != planetController.selectedObjectId) {
                int id = planetController.selectedId;
                if (planetController.objectsById.indexOfKey(id) >= 0) {
                    planetController.selectedId = id;
                    planetController.selectedObjectId = id;
                    if (planetController.planetView != null)
                        planetController.planetView.selectPlanet(id);
                }
            }
            hostActivity.selectPendingUser();
        } else {
            hostActivity.planetDirty = true;
        }
        // The waiting indicator is hidden in both branches.
        hostActivity.hideWaiting();
    }

    /**
     * Sets the coordinator's height to a percent of its parent, taken from the
     * "pref_key_planet_size" setting and corrected for window insets.
     */
    public final void applyPlanetSize(SharedPreferences sp, androidx.core.view.WindowInsetsCompat windowInsets) {
        final String value = sp.getString("pref_key_planet_size", "25");
        int size = 30;
        try {
            // The default string is "25", but a value that does not parse gives 30.
            size = Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
        }
        float sheetPercent = 100f;
        if (windowInsets != null) {
            var insets = windowInsets;
            // Convert the root view height to a percentage of the height without the insets
            float height = rootView.getHeight();
            if (height != 0f)
                sheetPercent = 100f * height / (height - insets.getInsets(519).top - insets.getInsets(519).bottom);
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        // Without insets, or with a height of 0, sheetPercent stays 100, so size 25 gives 0.25.
        lp.matchConstraintPercentHeight = size / sheetPercent;
        coordinatorLayout.setLayoutParams(lp);
    }

    // True if the text contains at least one non-whitespace code point
    private static boolean hasName(String text) {
        int length = text.length();
        int codePoint;
        // The loop steps by code point, so surrogate pairs are tested as one character; an empty
        // string returns false.
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(i);
            if (!Character.isWhitespace(codePoint))
                return true;
        }
        return false;
    }
}
