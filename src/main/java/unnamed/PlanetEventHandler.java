/*
 * Routes events from a bundle to the planet screen it holds and also serves as several small
 * listeners for that screen. The kind value chosen at construction decides which set of event
 * names onGalaxyEvent accepts. Kind 3 covers chat and UI events such as messages, popups, browser
 * navigation, add-on buttons, absence prompts and hint timers. Any other kind covers scene events
 * that edit the badges, layers, selection and animations held by the planet fragment's PlanetView.
 * The other callbacks each do one small job: queue typed text as a chat message, reload the
 * browser, store a task's string result in preferences, and set a bottom sheet's peek height.
 * Every handler reads the planet field without checking it, so it must be set before any callback
 * runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.ConfirmationModel;
import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/**
 * Callback object for the planet screen. Kind 3 handles chat and UI events,
 * any other kind handles planet scene events.
 */
public final class PlanetEventHandler implements ViewUtils.OnApplyWindowInsetsListener, InputHandler, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fixed at construction: 3 selects the chat and UI branch of onGalaxyEvent, and every other
     * value selects the scene branch.
     */
    public final int kind;
    /**
     * The screen every callback reads and changes. It stays null after the one-argument
     * constructor until something assigns this public field.
     */
    public AcGalaxyPlanet planet;

    /**
     * Binds the handler to a screen and fixes which event set it answers.
     */
    public PlanetEventHandler(AcGalaxyPlanet planet, int i) {
        this.kind = i;
        this.planet = planet;
    }

    /**
     * Leaves planet null. Any callback that runs before planet is assigned throws
     * NullPointerException on its first dereference.
     */
    public PlanetEventHandler(int i) {
        this.kind = i;
    }

    @Override
    public void onTextEntered(String imagePath) {
        ChatController session = planet.client;
        session.receiveMessage("adv", session.index, 0, imagePath);
        session.index++;
        // Redraws the conversation for the user's own id after the new message is queued. The
        // false flag marks it as a new message rather than an update.
        planet.processMessages(planet.myId, false);
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh of the browser screen loads the current page again.
        if (null != planet.browser) {
            // A null argument asks the browser to reload its current page. With no browser open,
            // the refresh does nothing.
            planet.browser.reloadPage(null);
        }
    }

    @Override
    public void onComplete(Task task) {
        // A failed task leaves the stored value untouched.
        if (!task.isSuccessful()) {
            return;
        }
        // The result is cast to String, so a result of any other type throws ClassCastException
        // here.
        String token = (String) task.getResult();
        // Mode 0 is Context.MODE_PRIVATE. apply() writes to disk asynchronously, and a later put
        // on the same key replaces this one.
        SharedPreferences.Editor editor = planet.getSharedPreferences("AcGalaxyPlanet", 0).edit();
        editor.putString("registration_id", token);
        editor.apply();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding rect) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless v is a CoordinatorLayout
        // child with a BottomSheetBehavior attached.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(v);
        float dpiScale = planet.getResources().getDisplayMetrics().density;

        // The peek height is 20 dp plus 419 dp, converted to pixels and truncated. At density 2.0
        // that is 40 + 838 = 878 px. It is set without animation, the padding argument is ignored,
        // and the insets are returned unchanged.
        behavior.setPeekHeight((int) (dpiScale * 20.0F + 419.0F * dpiScale), false);
        return insets;
    }


    /**
     * Reads the event name from the "galaxyEvent" key and compares it against fixed names. An
     * unknown name falls through and does nothing. A bundle without that key gives null, and the
     * equals call then throws. Some branches return early, which ends the whole call.
     */
    public void onGalaxyEvent(Bundle bundle) {
        // Kind 3 uses the chat and UI event names, and every other kind uses the scene event
        // names.
        switch (kind) {
            case 3:
                String type = bundle.getString("galaxyEvent");
                if (type.equals("ru.quarodex.andgalaxy.new_message")) {
                    // Both values have defaults, so a bare event redraws user 0 as a new message,
                    // not an update.
                    planet.processMessages(bundle.getInt("userId", 0), bundle.getBoolean("isUpdMessage", false));
                } else if (type.equals("ru.quarodex.andgalaxy.server_msg")) {
                    String title = bundle.getString("title");
                    String text = bundle.getString("text");
                    // The text carries the link definitions (hlink) for its #name# links: it shows as HTML.
                    planet.sheetActionHandler.showHtmlDialog(new UrlTask(title, text));
                } else if (type.equals("ru.quarodex.andgalaxy.bottomsheet_msg")) {
                    String text = bundle.getString("text");
                    // parse returns null for text it cannot turn into sheet arguments, and then no
                    // sheet is shown.
                    BrowserArgs sheet = BrowserArgs.parse(text);
                    if (null != sheet) {
                        BaseFragment newFragment = BrowserBottomSheetFragment.newInstance(sheet);
                        // The sheet is shown through a fresh transaction under the tag "dialog".
                        newFragment.show(planet.getSupportFragmentManager().beginTransaction(), "dialog");
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.user_typed")) {
                    int userId = bundle.getInt("userId", 0);
                    int targetId = bundle.getInt("targetId", 0);
                    // Status defaults to 1, so an event without a status turns the typing
                    // animation on. Any value other than 1 turns it off.
                    int status = bundle.getInt("status", 1);
                    if (null != planet.planetFragment) {
                        // Looks up the user's badge in the fragment's view. Without a fragment or
                        // a badge the event is ignored.
                        RankBadge badge = planet.planetFragment.planetView.getPlanetHolder(userId);
                        if (null != badge) {
                            badge.setAnimating(status == 1);
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.server_note")) {
                    String msgText = bundle.getString("text");
                    String url = bundle.getString("icon");
                    String action = bundle.getString("action");
                    String title = bundle.getString("title");
                    String clr = bundle.getString("bgcolor");
                    // The popup delay defaults to -1 when the bundle has none.
                    int toId = bundle.getInt("delay", -1);
                    Integer colorOrg = null;
                    // Only values starting with "#" are parsed. Anything else, or a missing value,
                    // leaves the colour null.
                    if (clr != null && clr.startsWith("#")) {
                        clr = clr.substring(1);
                        try {
                            // The hex digits become an int, and the top byte is forced to 0xff so
                            // the colour is always opaque. For example, "#3366cc" gives
                            // 0xff3366cc. An eight-digit value such as "#80ffffff" exceeds the int
                            // range, so parseInt throws and the colour stays null.
                            colorOrg = Integer.parseInt(clr, 16) | 0xff000000;
                        } catch (NumberFormatException nfe) {
                        }
                    }
                    // A null colour is passed on when no usable bgcolor was given.
                    planet.showPopup(toId, colorOrg, url, action, msgText);
                } else if (type.equals("ru.quarodex.andgalaxy.fo")) {
                    int foCnt = bundle.getInt("count", 0);
                } else if (type.equals("ru.quarodex.andgalaxy.browser")) {
                    // Action codes: 0 returns to the planet, 1 opens the browser, 2 reloads, 3 and
                    // 4 navigate, and 5 loads or opens a page. A missing action is -1 and falls to
                    // default, which does nothing.
                    int action = bundle.getInt("action", -1);
                    String target = bundle.getString("url");
                    String param = bundle.getString("param");
                    // Browser actions need the root view. Without it the method returns and
                    // nothing changes.
                    if (null == planet.rootView) {
                        return;
                    }
                    switch (action) {
                        case 0:
                            planet.returnToPlanet();
                            break;
                        case 1:
                            // The credentialed URL opens with the second flag true only while
                            // currentScreen is 1.
                            planet.openBrowser(planet.withCredentials(target), planet.currentScreen == 1);
                            break;
                        case 2:
                            if (null != planet.browser) {
                                if (null != planet.browser.currentPage) {
                                    ((GalaxyApplication) planet.getApplication()).getOkHttpClient().cancelAll();
                                    planet.browser.reloadPage(null);
                                }
                            }

                            break;

                        case 3:
                            // Credentials are added before the browser check, so the URL is built
                            // even when no browser exists to use it.
                            target = planet.withCredentials(target);
                            if (null != planet.browser) {
                                ((GalaxyApplication) planet.getApplication()).getOkHttpClient().cancelAll();
                                // Case 3 passes the extra param along to the navigation, while
                                // case 4 passes null. Both cancel the client's requests first.
                                planet.browser.navigateIfChanged(target, param);
                            }
                            break;
                        case 4:
                            target = planet.withCredentials(target);
                            if (null != planet.browser) {
                                ((GalaxyApplication) planet.getApplication()).getOkHttpClient().cancelAll();
                                planet.browser.navigateIfChanged(target, null);
                            }
                            break;
                        case 5:
                            target = planet.withCredentials(target);

                            // The literal is the receiver, so a null param just compares false.
                            // Param "1" opens a browser for the URL. Any other param loads the URL
                            // in an existing browser after cancelling requests, or does nothing
                            // when there is none.
                            if (("1").equals(param)) {
                                planet.openBrowser(target, true);
                            } else if (null != planet.browser) {
                                ((GalaxyApplication) planet.getApplication()).getOkHttpClient().cancelAll();
                                planet.browser.loadPage(target, true);
                            }
                            break;
                        default:
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.new_addons")) {
                    ChatController session = planet.client;
                    ArrayList users;
                    // The list is copied while addonsLock is held. Sorting and updatePanelButtons
                    // then work on this snapshot and never touch session.visibleAddons itself.
                    synchronized (session.addonsLock) {
                        users = new ArrayList<>(session.visibleAddons);
                    }
                    Collections.sort(users, new MenuItemComparator(0));
                    // The panel buttons are rebuilt from the snapshot after it has been sorted by
                    // MenuItemComparator(0).
                    planet.updatePanelButtons(users);
                } else if (type.equals("ru.quarodex.andgalaxy.user_absent")) {
                    int userId = bundle.getInt("userId", 0);
                    String userName = bundle.getString("name");
                    FragmentTransaction transaction = planet.getSupportFragmentManager().beginTransaction();
                    // msg is the localized string for that resource id. It becomes the body of the
                    // confirmation dialog.
                    final String msg = planet.getString(2131886516);

                    // This action is carried to the dialog in its arguments: type "onlst", target
                    // "19", no flag, and the absent user's id as text in extra.
                    ActionModel action = new ActionModel();
                    action.type = "onlst".toLowerCase(Locale.ROOT);
                    action.target = String.valueOf(19);
                    action.flag = null;
                    action.extra = String.valueOf(userId);

                    // With buttonText and title null, only the message is supplied to the dialog.
                    ConfirmationModel confirmation = new ConfirmationModel();
                    confirmation.message = msg;
                    confirmation.buttonText = null;
                    confirmation.title = null;

                    // The flag is set before show and stays true even when show fails below.
                    planet.dialogShowing = true;
                    final ConfirmationFragment newFragment = new ConfirmationFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("confirmationModel", confirmation);
                    args.putParcelable("actionModel", action);
                    newFragment.setArguments(args);

                    // show commits the transaction. After the activity has saved its state, that
                    // commit throws IllegalStateException, which is caught here, and the dialog is
                    // then not shown.
                    try {
                        newFragment.show(transaction, "dialogMessage");
                    } catch (IllegalStateException ise) {
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.ui_tips")) {
                    // Hints run only with a client, while isInPlanet is false, and with bit value
                    // 2 set in settingsFlags.
                    if (null != planet.client && !planet.client.isInPlanet && (planet.client.settingsFlags & 2) != 0) {
                        // Removing any pending message with this what-code first keeps at most one
                        // hint queued. A new event therefore restarts the wait instead of adding a
                        // second hint.
                        if (planet.handler.hasMessages(60188)) {
                            planet.handler.removeMessages(60188);
                        }
                        long duration = planet.client.hintDuration;
                        // A positive hintDuration delays the message by that many milliseconds;
                        // for example, 3000 fires it 3 s after the latest event. Zero or a
                        // negative duration queues it at once.
                        if (duration > 0) {
                            planet.handler.sendEmptyMessageDelayed(60188, duration);
                        } else {
                            planet.handler.sendEmptyMessage(60188);
                        }
                    }
                }
                break;
            default:
                // Scene events: most of them find a badge or layer by id in the fragment's
                // PlanetView and change it.
                type = bundle.getString("galaxyEvent");
                if (type.equals("ru.quarodex.andgalaxy.join_user")) {
                    // join_user and join_me are handled the same way: the user id, -1 when
                    // missing, goes to onUserUpdated.
                    int userId = bundle.getInt("userId", -1);
                    planet.onUserUpdated(userId);
                } else if (type.equals("ru.quarodex.andgalaxy.join_me")) {
                    int userId = bundle.getInt("userId", -1);
                    planet.onUserUpdated(userId);
                } else if (type.equals("ru.quarodex.andgalaxy.part_user")) {
                    int userId = bundle.getInt("userId", -1);
                    String userName = bundle.getString("userName");
                    String action = bundle.getString("action");
                    int[] colors = bundle.getIntArray("colors");
                    int[] positions = bundle.getIntArray("positions");
                    String url = bundle.getString("portalImage");
                    int portalId = bundle.getInt("portalArrow", -1);
                    String textbox = bundle.getString("textbox");
                    ChatController manager = planet.client;
                    if (null != manager) {
                        // When the leaving user is the current user, only a non-empty textbox is
                        // shown as an error message, and the scene is left as it is.
                        if (manager.myUserId == userId) {
                            if (null != textbox && !textbox.isEmpty()) {
                                planet.showMessage(textbox, "error");
                            }
                        } else {
                            if (null != planet.planetFragment) {
                                PlanetFragment planetFragment = planet.planetFragment;
                                // The entry is dropped from objectsById whatever the action.
                                // action must be present, because equals is called on it.
                                planetFragment.objectsById.delete(userId);
                                // "sleep" removes the badge from the view outright. Any other
                                // action keeps the badge and gives it a new portal overlay
                                // instead.
                                if (action.equals("sleep")) {
                                    if (null != planetFragment.planetView) {
                                        planetFragment.planetView.removePlanet(userId);
                                    }
                                } else if (null != planetFragment.planetView) {
                                    Overlay portal = null;
                                    RankBadge badge = (RankBadge) planetFragment.planetView.planetsById.get(userId);
                                    if (null != badge) {
                                        // The new overlay gets a 180-float lines buffer marked
                                        // uninitialized, the event's gradient colours and
                                        // positions, and its style from the arrow id and image
                                        // URL.
                                        portal = new Overlay();
                                        portal.lines = new float[180];
                                        portal.initialized = false;
                                        portal.setColors(colors, positions);
                                        portal.setStyle(portalId, url);
                                        badge.overlay = portal;
                                        // After the badge's bounds are recomputed, it is queued
                                        // for redraw and the animations are refreshed, but only if
                                        // it still has an overlay.
                                        badge.hideForStyle2 = true;
                                        badge.updateBounds();
                                        if (badge.overlay != null) {
                                            planetFragment.planetView.dirtyPlanets.add(badge);
                                            planetFragment.planetView.updateAnimations();
                                        }
                                    }
                                    // The portal image is fetched with Glide as a Bitmap into the
                                    // ImageItem. It is skipped when the overlay has no image or
                                    // the fragment has no context.
                                    if (null != portal) {
                                        ImageItem image = portal.image;
                                        Context context = planetFragment.getContext();
                                        if (null != image && null != context) {
                                            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(image.url);
                                            request.into(image);
                                        }
                                    }
                                }
                            }
                            // The chat list is refreshed only when a user name came with the
                            // event. The user count comes from dataModel.users, or "0" when there
                            // is no data model.
                            if (null != planet.chatView) {
                                if (null != userName) {
                                    planet.chatView.adapter.notifyDataSetChanged();
                                }
                                if (null != planet.client.dataModel) {
                                    planet.setUserCount(String.valueOf(planet.client.dataModel.users.size()));
                                } else {
                                    planet.setUserCount("0");
                                }
                            }
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.award_user")) {
                    // userId defaults to -1 and the award code defaults to -1.
                    int userId = bundle.getInt("userId", -1);
                    int awardCode = bundle.getInt("awardCode", -1);
                    // A missing fragment or view skips the award.
                    PlanetView planetView = null != planet.planetFragment ? planet.planetFragment.planetView : null;
                    if (null != planetView) {
                        RankBadge users = (RankBadge) planetView.planetsById.get(userId);
                        if (null != users) {
                            // Any non-zero code turns sparkle on, so a missing code (-1) also
                            // enables it. Only 0 turns it off.
                            users.sparkleEnabled = (awardCode != 0);
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.user_rating")) {
                    // The rank defaults to 0. loadLayers rebuilds the badge's layers from the rank
                    // and aura before the images are fetched below.
                    int userId = bundle.getInt("userId", -1);
                    int rank = bundle.getInt("rating", 0);
                    String aura = bundle.getString("aura");
                    RankBadge users = null;
                    Context context;
                    if (null != planet.planetFragment && null != planet.planetFragment.planetView && null != (users = (RankBadge) planet.planetFragment.planetView.planetsById.get(userId))) {
                        users.loadLayers(rank, aura);
                    }
                    ImageItem image;
                    // reload the images of the rank layer
                    if (null != users && null != users.backLayer && null != (context = planet.planetFragment.getContext())) {
                        // Each child of the back layer is an ImageItem whose URL is loaded through
                        // Glide. Without a badge, a back layer or a context, nothing is fetched.
                        for (int i = 0; i < users.backLayer.children.size(); ++i) {
                            image = (ImageItem) users.backLayer.children.get(i);
                            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(image.url);
                            request.into(image);
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.user_role")) {
                    // The role id defaults to 0. setRankIcon prepares rankIcon, which is then
                    // filled through Glide when the fragment has a context.
                    int userId = bundle.getInt("userId", -1);
                    int iconId = bundle.getInt("role", 0);
                    String indicator = bundle.getString("extra");
                    RankBadge users = null;
                    if (null != planet.planetFragment && null != planet.planetFragment.planetView && null != (users = (RankBadge) planet.planetFragment.planetView.planetsById.get(userId))) {
                        users.setRankIcon(iconId, indicator);
                        if (null != users) {
                            ImageItem image = users.rankIcon;
                            Context context = planet.planetFragment.getContext();
                            if (null != image && null != context) {
                                com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(image.url);
                                request.into(image);
                            }
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.move_user")) {
                    // The position defaults to 0, and this branch expects planetFragment and its
                    // planetView to exist.
                    int userId = bundle.getInt("userId", -1);
                    float position = bundle.getFloat("position", 0f);
                    // The menu arrows are recomputed when the moved user is the menu target (rank
                    // kind 1). They are also recomputed when the mover is the current user,
                    // against the target's own type.
                    if (planet.menuTargetId == userId) {
                        planet.chatView.updateArrows(planet.compareRank(userId, 1));
                    } else if (userId == planet.myId) {
                        planet.chatView.updateArrows(planet.compareRank(planet.menuTargetId, planet.menuTargetType));
                    }
                    PlanetView planetView = planet.planetFragment.planetView;
                    RankBadge badge = (RankBadge) planetView.planetsById.get(userId);
                    if (null != badge) {
                        float targetScale = badge.scale;
                        // The target x is the position scaled by the badge's scale, with y 0, a
                        // jump height of 40 times that scale, and 600 for the timing. For example,
                        // position 2.5 at scale 1.5 moves to x 3.75 with a jump of 60.
                        badge.moveTo(position * targetScale, 0, targetScale * 40, 600);
                        planetView.animatingPlanets.add(badge);
                        planetView.updateAnimations();
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.rename_user")) {
                    int userId = bundle.getInt("userId", -1);
                    String userName = bundle.getString("nickname");
                    // For the current user, myName is taken from client.lastCommand, not from the
                    // event's nickname. The badge below always takes the nickname.
                    if (userId == planet.client.myUserId) {
                        planet.myName = planet.client.lastCommand;
                    }
                    // A fragment is checked but its planetView is not. A missing badge leaves the
                    // name unchanged.
                    RankBadge badge = null != planet.planetFragment ? (RankBadge) planet.planetFragment.planetView.planetsById.get(userId) : null;
                    if (null != badge) {
                        badge.name = userName;
                    }

                } else if (type.equals("ru.quarodex.andgalaxy.emotion_user")) {
                    int userId = bundle.getInt("userId", -1);
                    int emoId = bundle.getInt("emoId", 0);
                    String emo = bundle.getString("emoText");
                    RankBadge badge = null;
                    if (null != planet.planetFragment && null != planet.planetFragment.planetView && null != (badge = (RankBadge) planet.planetFragment.planetView.planetsById.get(userId))) {
                        // The emotion id defaults to 0. setSmile prepares smileIcon, which the
                        // next block loads through Glide; emoText is not passed on.
                        badge.setSmile(emoId);
                    }

                    if (null != badge) {
                        ImageItem image = badge.smileIcon;
                        Context context = planet.planetFragment.getContext();
                        if (null != image && null != context) {
                            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(image.url);
                            request.into(image);
                        }
                    }

                } else if (type.equals("ru.quarodex.andgalaxy.user_new_view")) {
                    int userId = bundle.getInt("userId", -1);
                    if (null != planet.planetFragment && null != planet.client && null != planet.client.dataModel) {
                        // The user's structure is applied to the fragment as returned, including
                        // when getUser finds no user.
                        BadgeConfig struct = planet.client.dataModel.getUser(userId);
                        planet.planetFragment.applyObjectStructure(struct);
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.obj_add")) {
                    int objectId = bundle.getInt("objectId", -1);
                    // A failure anywhere while adding the object, such as no object, no room, or
                    // no fragment, throws and is caught, so the event is dropped without a partial
                    // retry.
                    try {
                        GameObject obj = planet.client.dataModel.getObject(objectId);
                        ChatRoom roomInfo = (ChatRoom) planet.client.dataModel.rooms.get(obj.roomId);
                        planet.planetFragment.addSingleObject(obj, roomInfo);
                        // The status text is set after the object exists in the fragment, so
                        // setObjectText can find it by id.
                        planet.planetFragment.setObjectText(obj.id, obj.statusText);
                    } catch (Exception e) {
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.obj_del")) {
                    int objectId = bundle.getInt("objectId", -1);
                    // This removes the id from the fragment's own planetsById, which is separate
                    // from the view's planetsById used elsewhere.
                    planet.planetFragment.planetsById.delete(objectId);

                    if (null != planet.planetFragment.planetView) {
                        SparseArray<StateLayer> planetsABC = planet.planetFragment.planetView.pendingPlanets;
                        LinkedList<BaseOverlay> planetList = planet.planetFragment.planetView.planets;
                        BaseOverlay layer = null;

                        // Deleting the selected object moves the selection to the next entry, or
                        // to the previous one when it is last. With 4 entries, index 3 becomes 2
                        // and index 1 becomes 2. The info panel is then refreshed for the new
                        // selection.
                        if (planet.planetFragment.planetView.selectedId == objectId && planetList.size() > 1) {
                            // With more than one entry in the list, selectedIndex stays within
                            // it for the get below.
                            if (planet.planetFragment.planetView.selectedIndex + 1 >= planetList.size()) {
                                planet.planetFragment.planetView.selectedIndex--;
                            } else {
                                planet.planetFragment.planetView.selectedIndex++;
                            }

                            planet.planetFragment.planetView.selectedId = (planetList.get(planet.planetFragment.planetView.selectedIndex).id);
                            layer = planetList.get(planet.planetFragment.planetView.selectedIndex);
                            planet.planetFragment.planetView.selectedPlanet = layer;
                            if (planet.planetFragment.planetView.chatPanel != null) {
                                planet.planetFragment.planetView.chatPanel.showPlanetInfo(planet.planetFragment.planetView.selectedId, layer.getType());
                            }
                        }
                        // LinkedList.remove drops the first element equal to the layer. A missing
                        // layer makes get return null and removes no layer from the list.
                        planetList.remove(planetsABC.get(objectId));
                        planetsABC.remove(objectId);
                        // The selection is recomputed after the removal, then the view scrolls to
                        // it.
                        planet.planetFragment.planetView.updateSelection();
                        planet.planetFragment.planetView.startScrollToSelected();
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.obj_pos_set")) {
                    int objectId = bundle.getInt("objectId", -1);
                    // Grid positions default to -1. For objects the arrow update uses rank kind 2.
                    int x = bundle.getInt("newposx", -1);
                    int y = bundle.getInt("newposy", -1);

                    if (planet.menuTargetId == objectId) {
                        planet.chatView.updateArrows(planet.compareRank(objectId, 2));
                    }
                    // A missing layer is skipped. The positions are scaled by view density and
                    // applied without animation.
                    StateLayer layer = (StateLayer) planet.planetFragment.planetView.pendingPlanets.get(objectId);
                    if (null == layer) {
                        return;
                    }
                    // Positions are multiplied by the view's density; for example, 100 at density
                    // 2.5 gives 250 px.
                    layer.x = (x * planet.planetFragment.planetView.density);
                    layer.y = (y * planet.planetFragment.planetView.density);
                    planet.planetFragment.planetView.updateSelection();
                } else if (type.equals("ru.quarodex.andgalaxy.obj_move")) {
                    // All values come from the bundle; jump_height and jump_time default to -1
                    // when absent.
                    int objectId = bundle.getInt("objectId", -1);
                    float x = bundle.getFloat("newposx", -1);
                    float y = bundle.getFloat("newposy", -1);
                    int jumpHeight = bundle.getInt("jump_height", -1);
                    int jumpTime = bundle.getInt("jump_time", -1);

                    if (null == planet.planetFragment) {
                        return;
                    }
                    if (planet.menuTargetId == objectId) {
                        planet.chatView.updateArrows(planet.compareRank(objectId, 2));
                    }
                    StateLayer layer = (StateLayer) planet.planetFragment.planetView.pendingPlanets.get(objectId);
                    if (null != layer) {
                        // Target and jump height are scaled by density, while jumpTime passes
                        // unscaled. The layer is then registered so updateAnimations drives the
                        // move.
                        layer.moveTo(x * planet.planetFragment.planetView.density, y * planet.planetFragment.planetView.density, jumpHeight * planet.planetFragment.planetView.density, jumpTime);
                        planet.planetFragment.planetView.animatingPlanets.add(layer);
                        planet.planetFragment.planetView.updateAnimations();
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.obj_status_add")) {
                    // nothing is done for this event
                } else if (type.equals("ru.quarodex.andgalaxy.obj_state_set")) {
                    // A missing fragment ends the call. Otherwise the status text, which may be
                    // null, goes to setObjectText.
                    int objectId = bundle.getInt("objectId", -1);
                    String text = bundle.getString("status");
                    PlanetFragment planetFragment = planet.planetFragment;
                    if (null == planetFragment) {
                        return;
                    }
                    planetFragment.setObjectText(objectId, text);
                } else if (type.equals("ru.quarodex.andgalaxy.obj_type_del")) {
                    // objectType defaults to -1. Every layer whose stateSet location equals it is
                    // removed, and layers without a stateSet are kept.
                    int type1 = bundle.getInt("objectType", -1);
                    PlanetView planetView = planet.planetFragment.planetView;
                    LinkedList<BaseOverlay> planetList = planetView.planets;
                    SparseArray<StateLayer> planetsABC = planetView.pendingPlanets;
                    for (int i = 0; i < planetsABC.size(); i++) {
                        StateLayer layer = planetsABC.valueAt(i);
                        if (null != layer.stateSet && layer.stateSet.locationId == type1) {
                            // The same selection shift as in obj_del is applied when the selected
                            // layer is one of those being removed.
                            if (planetView.selectedId == layer.id && planetList.size() > 1) {
                                if (planetView.selectedIndex + 1 >= planetList.size()) {
                                    planetView.selectedIndex--;
                                } else {
                                    planetView.selectedIndex++;
                                }

                                planetView.selectedId = (planetList.get(planetView.selectedIndex).id);
                                BaseOverlay selected = planetList.get(planetView.selectedIndex);
                                planetView.selectedPlanet = selected;
                                if (planetView.chatPanel != null) {
                                    planetView.chatPanel.showPlanetInfo(planetView.selectedId, selected.getType());
                                }
                            }
                            // Entries are removed from the list and the SparseArray inside the
                            // loop, so the index has to be adjusted.
                            planetList.remove(planetsABC.get(layer.id));
                            planetsABC.remove(layer.id);
                            // the next entry has moved to this index
                            i--;
                        }
                    }
                    // The selection is recomputed and scrolled to once, after all matching layers
                    // are gone.
                    planetView.updateSelection();
                    planetView.startScrollToSelected();
                } else if (type.equals("ru.quarodex.andgalaxy.obj_menu_add")) {
                } else if (type.equals("ru.quarodex.andgalaxy.obj_speed_set")) {
                    // Old and new positions and move_time default to -1 when absent.
                    int objectId = bundle.getInt("objectId", -1);
                    float x1 = bundle.getFloat("oldposx", -1);
                    float y1 = bundle.getFloat("oldposy", -1);

                    float x2 = bundle.getFloat("newposx", -1);
                    float y2 = bundle.getFloat("newposy", -1);
                    int moveTime = bundle.getInt("move_time", -1);

                    // A missing layer is skipped. The layer starts at the old position and heads
                    // for the new one, both in pixels.
                    StateLayer layer = (StateLayer) planet.planetFragment.planetView.pendingPlanets.get(objectId);
                    if (null == layer) {
                        return;
                    }

                    // The current and start positions are set to the old point and the end to the
                    // new point, all scaled by density. For example, an old x of 10 at density 2
                    // becomes 20 px for both x and startX.
                    layer.x = x1 * planet.planetFragment.planetView.density;
                    layer.y = y1 * planet.planetFragment.planetView.density;
                    layer.endX = x2 * planet.planetFragment.planetView.density;

                    layer.endY = y2 * planet.planetFragment.planetView.density;
                    layer.startX = x1 * planet.planetFragment.planetView.density;

                    layer.startY = y1 * planet.planetFragment.planetView.density;
                    // A move time of 0 becomes 1 so the duration is never zero. A missing time
                    // stays -1.
                    layer.duration = (moveTime == 0L ? 1L : moveTime);
                    // Animation type 2 starts now. Adding the layer to animatingPlanets lets
                    // updateAnimations advance it from startX and startY toward endX and endY.
                    layer.animationType = 2;
                    layer.startTime = System.currentTimeMillis();
                    planet.planetFragment.planetView.animatingPlanets.add(layer);
                    planet.planetFragment.planetView.updateAnimations();
                } else if (type.equals("ru.quarodex.andgalaxy.set_gradient")) {
                    if (null != planet.planetFragment && null != planet.client && null != planet.client.dataModel) {
                        // The gradient and its mode are read from the data model, which an earlier
                        // step must have filled.
                        planet.planetFragment.setGradient(planet.client.dataModel.gradient, planet.client.dataModel.gradientMode);
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.new_interier")) {
                    if (null != planet.client && null != planet.client.dataModel) {
                        // The whole interior list replaces the view's items. Nothing changes
                        // without a client, a data model, a fragment or a view.
                        ArrayList gItems = planet.client.dataModel.interior;
                        if (null != planet.planetFragment && null != planet.planetFragment.planetView) {
                            planet.planetFragment.planetView.setItems(gItems);
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.obj_change_user_view")) {
                    // The user id defaults to -1. The branch needs a fragment, a client, a data
                    // model, the user and that user's badge.
                    int userId = bundle.getInt("userId", -1);
                    if (null != planet.planetFragment && null != planet.client && null != planet.client.dataModel) {
                        BadgeConfig user = planet.client.dataModel.getUser(userId);
                        if (null != user) {
                            RankBadge badge = planet.planetFragment.planetView.getPlanetHolder(user.id);
                            if (null != badge) {
                                // The card state is always copied. A positive cardId selects the
                                // front layer, and zero or below clears it.
                                badge.cardState = user.cardState;
                                int viewId = user.cardId;
                                if (viewId > 0) {
                                    // A cached card layer is attached and reset. Otherwise it is
                                    // requested by id, and CardCallback receives the fragment, the
                                    // view id and the badge for when the layer arrives.
                                    Layer cached = (Layer) planet.planetFragment.cardsById.get(viewId);
                                    if (null == cached) {
                                        planet.planetFragment.requestObjectView(viewId, new CardCallback(planet.planetFragment, viewId, badge, 0));
                                    } else {
                                        badge.setFrontLayer(cached);
                                        cached.reset();
                                    }
                                } else {
                                    badge.setFrontLayer(null);
                                }
                            }
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.view_script")) {
                    // scriptId defaults to -1. userIds must be present, because the loop below
                    // iterates over it.
                    int scriptId = bundle.getInt("scriptId", -1);
                    int[] userIds = bundle.getIntArray("users");
                    if (null != planet.planetFragment && null != planet.client) {
                        SparseArray<ScriptEntry> scripts = planet.client.scripts;
                        ScriptEntry script = scripts.get(scriptId);
                        // The script is removed from the client's map before the view check, so it
                        // is consumed even when it cannot be played now.
                        scripts.remove(scriptId);
                        if (null != planet.planetFragment.planetView && null != script) {
                            // A fresh ScriptAnimation gets empty lists, a view map, bounds and a
                            // six-slot buffer. Its sequence is a copy of the script's actions.
                            ScriptAnimation holder = new ScriptAnimation();
                            holder.activeItems = new ArrayList<>();
                            holder.finishedItems = new ArrayList<>();
                            holder.step = 0;
                            holder.views = new SparseArray<>();
                            ArrayList sequence = holder.sequence = new ArrayList<>();
                            holder.bounds = new RectF();
                            holder.buffer = new ScriptBuffer(6);
                            sequence.addAll(script.actions);
                            SparseArray groups = script.commands;
                            Context context = planet.planetFragment.getContext();
                            // Each command group becomes a layer: type 1 as an ImageLayer, type 2
                            // as a SpriteAnimation carrying the group's timing data.
                            for (int i = 0; i < groups.size(); i++) {
                                ItemGroup group = (ItemGroup) groups.valueAt(i);
                                Layer layer;
                                switch (group.type) {
                                    case 1:
                                        layer = new ImageLayer(group.id);
                                        break;

                                    case 2:
                                        SpriteAnimation sprite = new SpriteAnimation(group);
                                        layer = sprite;
                                        sprite.animationType = group.animationType;
                                        int[] frames = group.frameDurations;
                                        sprite.frameDurations = frames;
                                        sprite.sequence = group.sequence;
                                        for (int frame : frames) {
                                        }
                                        break;

                                    // Group types other than 1 and 2 make no layer.
                                    default:
                                        continue;
                                }
                                // The layer takes the group's id, timing window and draw order.
                                // Its pictures are added as ImageItems and each is loaded with
                                // Glide when a context exists.
                                layer.id = group.id;
                                layer.setTiming(group.timingStart, group.timingEnd);
                                layer.order = group.drawOrder;
                                for (Object part : group.pics) {
                                    ItemData item = (ItemData) part;
                                    layer.add(new ImageItem(item.key, item.x, item.y, item.anchor));
                                }
                                for (int k = 0; k < layer.children.size(); ++k) {
                                    ImageItem image = (ImageItem) layer.children.get(k);
                                    if (null != context) {
                                        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(image.url);
                                        request.into(image);
                                    }
                                }
                                // Layers are keyed by id, so a later group with the same id
                                // replaces the earlier layer.
                                holder.views.put(layer.id, layer);
                            }
                            PlanetView planetView = planet.planetFragment.planetView;
                            // The holder shares the view's gesture helper.
                            holder.helper = planetView.gestureHelper;
                            float s = planetView.density;
                            SparseArray views = holder.views;
                            // Every layer is scaled to the view's density before prepare runs, so
                            // prepare sees pixel sizes.
                            for (int i = 0; i < views.size(); i++) {
                                ((Layer) views.valueAt(i)).applyDensity(s);
                            }
                            // prepare runs only after all layers have been added and scaled.
                            holder.prepare();
                            ArrayList<RankBadge> planetsList = new ArrayList<>();
                            ArrayList<RankBadge> pendingList = new ArrayList<>();
                            // A badge without extraData is free: it joins planetsList and takes
                            // the holder as its extraData. A badge that already has extraData goes
                            // to pendingList. Ids without a badge are skipped.
                            for (int userId : userIds) {
                                RankBadge badge = (RankBadge) planetView.planetsById.get(userId);
                                if (null == badge) {
                                    continue;
                                }
                                if (null == badge.extraData) {
                                    planetsList.add(badge);
                                    badge.extraData = holder;
                                    for (int i = 0; i < badge.layers.size(); ++i) {
                                        int layerId = ((Layer) badge.layers.get(i)).id;
                                    }
                                } else {
                                    pendingList.add(badge);
                                }
                            }
                            // Both loadingMap and queuedMap are changed under the loadingMap lock.
                            synchronized (planetView.loadingMap) {
                                // With any free badge, the holder goes to loadingMap with all free
                                // badges and each busy badge queues a copy. Example: A free with B
                                // and C busy puts [A] under the holder and gives B and C copies.
                                // With every badge busy, the first one queues the original holder
                                // and the rest queue copies.
                                if (planetsList.size() > 0) {
                                    planetView.loadingMap.put(holder, planetsList);
                                } else if (pendingList.size() > 0) {
                                    RankBadge p = pendingList.remove(0);
                                    ArrayList pending = planetView.queuedMap.containsKey(p) ? (ArrayList) planetView.queuedMap.get(p) : new ArrayList<>();
                                    pending.add(holder);
                                    planetView.queuedMap.put(p, pending);
                                }

                                for (int i = 0; i < pendingList.size(); ++i) {
                                    RankBadge pendingUser = pendingList.get(i);
                                    ArrayList pending = planetView.queuedMap.containsKey(pendingUser) ? (ArrayList) planetView.queuedMap.get(pendingUser) : new ArrayList<>();
                                    // Each busy badge after the first gets its own copy of the
                                    // holder, with the gesture helper set again on the copy.
                                    ScriptAnimation copy = holder.copy();
                                    copy.helper = planetView.gestureHelper;
                                    pending.add(copy);
                                    planetView.queuedMap.put(pendingUser, pending);
                                }
                            }
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.add_view")) {
                    // kind 0 looks up a user, and any other kind looks up a game object. A missing
                    // fragment, client, data model or object ends the call.
                    int mode = bundle.getInt("kind", -1);
                    int objectId = bundle.getInt("id", -1);
                    int[] viewIds = bundle.getIntArray("viewIds");
                    if (null == planet.planetFragment || null == planet.client || null == planet.client.dataModel) {
                        return;
                    }
                    RoomObject object = mode == 0 ? planet.client.dataModel.getUser(objectId) : planet.client.dataModel.getObject(objectId);
                    if (null == object) {
                        return;
                    }
                    objectId = object.id;
                    // Game objects are drawn by their StateLayer in pendingPlanets, and users by
                    // their badge.
                    BaseOverlay overlay = object instanceof GameObject ? (StateLayer) planet.planetFragment.planetView.pendingPlanets.get(objectId) : (BaseOverlay) planet.planetFragment.planetView.getPlanetHolder(objectId);
                    Context context = planet.planetFragment.getContext();
                    if (null != overlay && null != context) {
                        for (int viewId : viewIds) {
                            // View ids the object has no group for are skipped. The array itself
                            // must be present.
                            ItemGroup group = (ItemGroup) object.views.get(viewId);
                            if (group == null)
                                continue;
                            Layer layer;

                            switch (group.type) {
                                case 1:
                                    layer = new ImageLayer(group.id);
                                    // Image layers keep their group as data. Sprites are started
                                    // as soon as they are built.
                                    layer.data = group;
                                    break;

                                case 2:
                                    SpriteAnimation sprite = new SpriteAnimation(group);
                                    layer = sprite;
                                    sprite.animationType = group.animationType;
                                    sprite.frameDurations = group.frameDurations;
                                    sprite.sequence = group.sequence;
                                    sprite.start();
                                    break;

                                default:
                                    continue;
                            }

                            layer.id = group.id;
                            layer.setTiming(group.timingStart, group.timingEnd);
                            layer.order = group.drawOrder;
                            for (Object part : group.pics) {
                                ItemData item = (ItemData) part;
                                ImageItem image = new ImageItem(item.key, item.x, item.y, item.anchor);
                                layer.add(image);
                                // Pictures listed among the group's key frames are also recorded
                                // as key frames of the sprite.
                                if (group.keyFrames.contains(item)) {
                                    ((SpriteAnimation) layer).keyFrames.add(image);
                                }
                            }

                            for (int i = 0; i < layer.children.size(); ++i) {
                                ImageItem image = (ImageItem) layer.children.get(i);
                                com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(image.url);
                                request.into(image);
                            }
                            // The layer is attached after its images have been requested, so
                            // loading continues after it is added.
                            overlay.addLayer(layer);
                        }
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.remove_view")) {
                    // kind 0 means a user and any other kind means a game object, resolved the
                    // same way as in add_view.
                    int mode = bundle.getInt("kind", -1);
                    int objectId = bundle.getInt("id", -1);
                    int[] viewIds = bundle.getIntArray("viewIds");
                    if (null == planet.planetFragment || null == planet.client || null == planet.client.dataModel) {
                        return;
                    }
                    RoomObject object = mode == 0 ? planet.client.dataModel.getUser(objectId) : planet.client.dataModel.getObject(objectId);
                    if (null == object) {
                        return;
                    }
                    objectId = object.id;
                    BaseOverlay overlay = object instanceof GameObject ? (StateLayer) planet.planetFragment.planetView.pendingPlanets.get(objectId) : (BaseOverlay) planet.planetFragment.planetView.getPlanetHolder(objectId);
                    if (null == overlay) {
                        return;
                    }
                    for (int viewId : viewIds) {
                        // For each view id, only the first layer with that id is removed from both
                        // elements and drawables.
                        for (int i = 0; i < overlay.elements.size(); ++i) {
                            Layer layer = (Layer) overlay.elements.get(i);
                            if (layer.id == viewId) {
                                overlay.elements.remove(layer);
                                overlay.drawables.remove(layer);
                                break;
                            }
                        }
                        // Bounds are recomputed after every view id, including ids that matched no
                        // layer.
                        overlay.updateBounds();
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.weather")) {
                    int idx = bundle.getInt("weatherType", 0);
                    if (null != planet.planetFragment) {
                        // weatherType defaults to 0 and is applied against the userSelection view.
                        planet.planetFragment.applyEffect(planet.findViewById(R.id.userSelection), idx);
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.planet_params")) {
                    String title = bundle.getString("planetName");
                    int limit = bundle.getInt("planetLimit", 50);
                    int count = bundle.getInt("planetMode", 0);
                    boolean fixed = bundle.getBoolean("jumpLimit", true);

                    // The fragment's auto-scroll comes from jumpLimit, which defaults to true when
                    // absent. The second argument is always true.
                    if (null != planet.planetFragment) {
                        planet.planetFragment.setAutoScroll(fixed, true);
                    }
                } else if (type.equals("ru.quarodex.andgalaxy.focus")) {
                    // focusId defaults to 0 when absent.
                    int objectId = bundle.getInt("focusId");


                    if (null != planet.planetFragment) {
                        if (null != planet.client) {
                            // The client's currentId is reset to 0 before the new selection is
                            // made.
                            planet.client.currentId = 0;
                        }
                        // Negative ids are selected by their absolute value, so -7 selects 7.
                        // Math.abs leaves Integer.MIN_VALUE negative.
                        planet.planetFragment.selectObject(Math.abs(objectId));
                    }
                }
                break;
        }
    }

}
