/*
 * Routes browser and chat page callbacks to one of two host activities, chosen by an integer mode
 * fixed at construction. Each override switches on mode. Modes 0 and 1 cast the activity to
 * AcAstral and act on its page controller, chat session, dialogs and menus. Any other mode casts
 * it to AcGalaxyBrowserStart and uses its browser controller, registration, external links and
 * account recovery. Several callbacks act only in some modes and, in the rest, either keep the
 * inherited ActivityCallbacks behavior or do nothing. openClientSettings, openExternalLinkPost,
 * takePhoto and pickPhoto forward to other callbacks, so both interfaces share one dispatch.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.activities.AcAstral;
import ru.quarodex.andgalaxy.activities.AcExternalBrowser;
import ru.quarodex.andgalaxy.activities.AcGalaxyBrowserStart;
import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.activities.AcSettings;
import ru.quarodex.andgalaxy.browser.ui.ConfirmationModel;

public final class ActivityRouter extends ActivityCallbacks implements ClientActionHandler {
    /**
     * Selects the branch in each switch below. 0 and 1 expect the activity to be an AcAstral, and
     * any other value expects an AcGalaxyBrowserStart. A mismatch fails with ClassCastException on
     * the first routed call that casts.
     */
    public final int mode;
    /**
     * Host activity that every routed action runs against; its concrete type must agree with mode.
     */
    public final AppCompatActivity activity;

    public ActivityRouter(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // No-op handlers, never called.
    private final void ignoreConfirmation(String title, String description, String actionLabel, Function1 callback) {}

    private final void ignoreDialog(BrowserArgs dialog) {}

    private final void ignoreSettings() {}

    private final void ignoreToast(int duration, String text) {}

    private final void ignoreMenu(String dialogTitle, List menuItems) {}

    private final void ignoreLegacyMenu(String dialogTitle, ArrayList menuItems) {}

    private final void dropEvent(BrowserEvent event) {}

    private final void discardEvent(BrowserEvent event) {}

    private final void ignoreEvent(BrowserEvent event) {}

    private final void dropListUpdate(String key, List items, boolean isFirst) {}

    private final void ignoreReset() {}

    private final void ignoreListUpdate(String key, List items, boolean isFirst) {}

    private final void dropRegistration(int userId, String userName, String password) {}

    private final void ignoreRegistration(int userId, String userName, String password) {}

    @Override
    public void onMessageSent(String text) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Modes 0 and 1 append the sent text to the AcAstral chat session's log and skip silently
        // when no session exists yet. Other modes keep the inherited handling.
        switch (mode) {
            case 0: {
                ChatController session = ((AcAstral) activity).session;
                if (session != null) {
                    session.logLine(text);
                }
                return;
            }
            case 1: {
                ChatController session = ((AcAstral) activity).session;
                if (session != null) {
                    session.logLine(text);
                }
                return;
            }
            default:
                super.onMessageSent(text);
                return;
        }
    }

    @Override
    public void reset() {
        int mode = this.mode;
    }

    @Override
    public final void onSmileSelected(EmojiListener callback) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0: {
                FragmentManager manager = ((AcAstral) activity).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // A new SmileDialog is built on each call and given the caller's EmojiListener, so
                // the chosen smile is delivered to whoever asked. Only the host type differs
                // between modes.
                SmileDialog newInstance = new SmileDialog();
                newInstance.mCallBack = callback;
                newInstance.setStyleResource(0);
                // If showing throws IllegalStateException, the request is dropped rather than
                // crashing the activity.
                try {
                    newInstance.show(transaction, "smileBox");
                } catch (IllegalStateException e) {
                }
                return;
            }
            case 1: {
                FragmentManager manager = ((AcAstral) activity).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                SmileDialog newInstance = new SmileDialog();
                newInstance.mCallBack = callback;
                newInstance.setStyleResource(0);
                try {
                    newInstance.show(transaction, "smileBox");
                } catch (IllegalStateException e) {
                }
                return;
            }
            default: {
                FragmentManager manager = ((AcGalaxyBrowserStart) activity).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                SmileDialog newInstance = new SmileDialog();
                newInstance.mCallBack = callback;
                newInstance.setStyleResource(0);
                try {
                    newInstance.show(transaction, "smileBox");
                } catch (IllegalStateException e) {
                }
                return;
            }
        }
    }

    @Override
    public final void onFormSubmitted(String loadingMore, List items, boolean isFirst) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Passes the arguments unchanged to loadWithHeaders on the active page controller. That is
        // AcAstral's pageController in modes 0 and 1 and AcGalaxyBrowserStart's browserController
        // otherwise.
        switch (mode) {
            case 0:
                ((AcAstral) activity).pageController.loadWithHeaders(loadingMore, items, isFirst);
                return;
            case 1:
                ((AcAstral) activity).pageController.loadWithHeaders(loadingMore, items, isFirst);
                return;
            default:
                ((AcGalaxyBrowserStart) activity).browserController.loadWithHeaders(loadingMore, items, isFirst);
                return;
        }
    }

    @Override
    public final void onToggleChanged(String archive, boolean notifyChanged) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Same dispatch as onFormSubmitted, but calls loadPage with the string and the flag.
        switch (mode) {
            case 0:
                ((AcAstral) activity).pageController.loadPage(archive, notifyChanged);
                return;
            case 1:
                ((AcAstral) activity).pageController.loadPage(archive, notifyChanged);
                return;
            default:
                ((AcGalaxyBrowserStart) activity).browserController.loadPage(archive, notifyChanged);
                return;
        }
    }

    @Override
    public void notifyList(String archive, List notifyChanged, boolean notifyChanged2) {
        // Mode 2 swallows list notifications; every other mode keeps the inherited behavior.
        switch (mode) {
            case 2:
                break;
            default:
                super.notifyList(archive, notifyChanged, notifyChanged2);
                break;
        }
    }

    @Override
    public final void registerUser(int userId, String userName, String password) {
        // Only the browser host handles registration; modes 0 and 1 ignore the call entirely.
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default: {
                AcGalaxyBrowserStart acGalaxyBrowserStart = (AcGalaxyBrowserStart) this.activity;
                // The numeric id is turned into a string once and reused by the analytics map, the
                // sign-up bundle and the credential request.
                String valueOf = String.valueOf(userId);
                HashMap hashMap = new HashMap<>();
                hashMap.put("orig_part", acGalaxyBrowserStart.permissionHelper.getOriginPart());
                hashMap.put("user_id", valueOf);
                YandexMetrica.reportEvent("new_user_reg", hashMap);
                SharedPreferences sharedPreferences = acGalaxyBrowserStart.getSharedPreferences("ru.quarodex.andgalaxy.adjust_specific", 0);
                // The presence of this key marks that sign-up was already recorded in this
                // preference file. The first_join time and the sign_up event are therefore written
                // only on the first registration. Later registrations still report new_user_reg
                // and still send the credentials below.
                if (!sharedPreferences.contains("ppewd9")) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("ppewd9", true);
                    edit.putLong("first_join", System.currentTimeMillis());
                    // commit writes synchronously, so the marker and timestamp are stored before
                    // the sign_up event is logged.
                    edit.commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("orig_part", acGalaxyBrowserStart.permissionHelper.getOriginPart());
                    bundle.putString("user_id", valueOf);
                    bundle.putString("fb_registration_method", "in_app");
                    FirebaseAnalytics analyticsTracker = ((GalaxyApplication) acGalaxyBrowserStart.getApplication()).analytics;
                    analyticsTracker.logEvent("sign_up", bundle);
                }
                // Sends the new credentials. subscribeOn and observeOn choose where the work runs
                // and where AccountSavedListener receives the outcome.
                WaitTarget target = new WaitTarget(new DbConnection(acGalaxyBrowserStart, 19), new NetRequest(28, new AuthData(valueOf, userName, password, null)), 17, false);
                new RequestChain(0, target).subscribeOn(SchedulerProvider.background()).observeOn(AppSettings2.getInstance().getDefaultSink()).subscribe(new AccountSavedListener(acGalaxyBrowserStart));
                break;
            }
        }
    }

    @Override
    public void openUrl(String url) {
        switch (mode) {
            case 2: {
                // Configures a ToolbarBuilder with two colors taken from the host's resources
                // before building the launch.
                ToolbarBuilder builder = new ToolbarBuilder();
                Context context = (AcGalaxyBrowserStart) this.activity;
                int color = context.getResources().getColor(2131099650);
                ToolbarBuilder params = builder;
                // OR-ing 0xff000000 forces the alpha byte to full. A resource color with alpha
                // 0x80 still ends up fully opaque, while the second color is used as read.
                params.primaryColor = color | 0xff000000;
                params.secondaryColor = context.getResources().getColor(2131100883);
                ReportManagerHolder launch = builder.build();
                try {
                    Uri uri = Uri.parse(url);
                    // build returns a pair: the launch Intent in primary and its start options
                    // Bundle in secondary. The target URL is set as the intent's data.
                    Intent customIntent = (Intent) launch.primary;
                    customIntent.setData(uri);
                    context.startActivity(customIntent, (Bundle) launch.secondary);
                } catch (Exception e) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException e2) {
                        Intent intent = new Intent(context, AcExternalBrowser.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("method", "get");
                        context.startActivity(intent);
                    }
                }
                return;
            }
            default:
                // Modes other than 2 keep the inherited link handling.
                super.openUrl(url);
                return;
        }
    }

    @Override
    public void openUrlWithPostParams(String url, List params) {
        switch (this.mode) {
            case 2: {
                Context context = (AcGalaxyBrowserStart) this.activity;
                StringBuilder sb = new StringBuilder();
                // Builds a form-encoded body from the params. ImageParam entries are skipped, and
                // every other item is cast to NameValuePair, so any other type fails with
                // ClassCastException.
                for (RequestParam item : (List<RequestParam>) params) {
                    if (item instanceof ImageParam) {
                        continue;
                    }
                    NameValuePair pair = (NameValuePair) item;
                    String name = pair.name;
                    String value = pair.value;
                    sb.append(name);
                    sb.append("=");
                    // Only values are URL-encoded; names are appended as given. Example: a = "x y"
                    // and b = "1" give "a=x+y&b=1&" before the trim below.
                    sb.append(URLEncoder.encode(value));
                    sb.append("&");
                }
                // Removes the trailing '&' left by the loop. With no text params the body stays
                // empty and nothing is deleted.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                // The in-app browser receives the target and the encoded body as the URL and
                // postparams extras.
                Intent intent = new Intent(context, AcExternalBrowser.class);
                intent.putExtra("URL", url);
                intent.putExtra("postparams", sb.toString());
                context.startActivity(intent);
                return;
            }
            default:
                super.openUrlWithPostParams(url, params);
                return;
        }
    }

    @Override
    public final void onCaptchaRequested(String title, String description, String actionLabel, Function1 callback) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0: {
                AcAstral astral = (AcAstral) activity;
                // The callback is kept on the activity, not on the dialog fragment. A new request
                // overwrites any callback still pending from an earlier one.
                astral.pendingCallback = callback;
                FragmentManager manager = astral.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                BaseFragment dialog = ConfirmationDialogFragment.newInstance(new ConfirmationModel(title, description, actionLabel));
                try {
                    dialog.show(transaction, "confirmation");
                } catch (IllegalStateException e) {
                }
                return;
            }
            case 1:
                // Mode 1 shows no confirmation and never stores the callback.
                break;
            default: {
                AcGalaxyBrowserStart acGalaxyBrowserStart = (AcGalaxyBrowserStart) activity;
                acGalaxyBrowserStart.pendingCallback = callback;
                FragmentManager manager = acGalaxyBrowserStart.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                BaseFragment dialog = ConfirmationDialogFragment.newInstance(new ConfirmationModel(title, description, actionLabel));
                try {
                    dialog.show(transaction, "confirmation");
                    break;
                } catch (IllegalStateException e) {
                    break;
                }
            }
        }
    }

    @Override
    public final void showDialogFragment(BrowserArgs dialog) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0: {
                BaseFragment newInstance = BrowserBottomSheetFragment.newInstance(dialog);
                FragmentManager manager = ((AcAstral) activity).getSupportFragmentManager();
                // This show call is not wrapped in a try block, so any IllegalStateException it
                // throws reaches the caller. Mode 1 shows nothing.
                newInstance.show(manager.beginTransaction(), "dialog");
                return;
            }
            case 1:
                break;
            default: {
                BaseFragment newInstance = BrowserBottomSheetFragment.newInstance(dialog);
                FragmentManager manager = ((AcGalaxyBrowserStart) activity).getSupportFragmentManager();
                newInstance.show(manager.beginTransaction(), "dialog");
                break;
            }
        }
    }

    @Override
    public final void openSettings() {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Modes 0 and 2 or above open AcSettings from the current host; mode 1 does nothing.
        switch (mode) {
            case 0: {
                Context context = (AcAstral) activity;
                context.startActivity(new Intent(context, AcSettings.class));
                return;
            }
            case 1:
                break;
            default: {
                Context context = (AcGalaxyBrowserStart) activity;
                context.startActivity(new Intent(context, AcSettings.class));
                break;
            }
        }
    }

    @Override
    public final void onPageSelected(int duration, String text) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Only the AcAstral host in modes 0 and 1 submits the request; other modes drop it.
        switch (mode) {
            case 0:
                ((AcAstral) activity).submitRequest(duration, text);
                return;
            case 1:
                ((AcAstral) activity).submitRequest(duration, text);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFormPosted(String dialogTitle, List menuItems) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // The items pass through AcAstral.wrapMenuItems before showMenuDialog. Other modes ignore
        // the menu.
        switch (mode) {
            case 0: {
                AcAstral astral = (AcAstral) activity;
                astral.showMenuDialog(dialogTitle, AcAstral.wrapMenuItems(astral, menuItems));
                return;
            }
            case 1: {
                AcAstral astral = (AcAstral) activity;
                astral.showMenuDialog(dialogTitle, AcAstral.wrapMenuItems(astral, menuItems));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void showHtmlDialog(UrlTask message) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0:
                ((AcAstral) activity).runOnUiThread(new MainTaskRunner(this, 0, message));
                return;
            case 1: {
                FragmentActivity fragmentActivity = (AcAstral) activity;
                FragmentManager manager = fragmentActivity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // When no message dialog is present yet, an open dialogMenu fragment is sent
                // "showStackMsg" first. If a message dialog already exists, that notice is
                // skipped, but another message dialog is still shown.
                if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("message") == null) {
                    Fragment menuFragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("dialogMenu");
                    if (menuFragment != null) {
                        ((ValueAppender) menuFragment).append("showStackMsg");
                    }
                }
                // The dialog is built from the message's html. If showing it throws
                // IllegalStateException, it is dropped.
                BaseFragment dialog = MessageDialog.newInstance(message.html);
                try {
                    dialog.show(transaction, "message");
                } catch (IllegalStateException e) {
                }
                return;
            }
            default:
                ((AcGalaxyBrowserStart) activity).runOnUiThread(new MainTaskRunner(this, 2, message));
                return;
        }
    }

    @Override
    public final void onListPosted(String dialogTitle, ArrayList menuItems) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Same as onFormPosted but for the ArrayList form, which is adapted by
        // wrapLegacyMenuItems.
        switch (mode) {
            case 0: {
                AcAstral astral = (AcAstral) activity;
                astral.showMenuDialog(dialogTitle, AcAstral.wrapLegacyMenuItems(astral, menuItems));
                return;
            }
            case 1: {
                AcAstral astral = (AcAstral) activity;
                astral.showMenuDialog(dialogTitle, AcAstral.wrapLegacyMenuItems(astral, menuItems));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void handleEvent(BrowserEvent event) {
        int mode = this.mode;
    }

    @Override
    public final void onExitRequested() {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        switch (mode) {
            case 0: {
                AcAstral astral = (AcAstral) activity;
                // The service-side session is disconnected before the local ChatController is
                // closed. The login activity is then started with afterExit set to true.
                astral.serviceBinder.service.getSession().disconnect();
                ChatController session = astral.session;
                if (session != null) {
                    session.close();
                }
                Intent intent = new Intent(astral, AcGalaxyLogin.class);
                intent.putExtra("afterExit", true);
                astral.startActivity(intent);
                // finish removes this host, so going back does not return to the closed chat.
                astral.finish();
                return;
            }
            case 1: {
                AcAstral astral = (AcAstral) activity;
                astral.serviceBinder.service.getSession().disconnect();
                ChatController session = astral.session;
                if (session != null) {
                    session.close();
                }
                Intent intent = new Intent(astral, AcGalaxyLogin.class);
                intent.putExtra("afterExit", true);
                astral.startActivity(intent);
                astral.finish();
                return;
            }
            default: {
                AcGalaxyBrowserStart browser = (AcGalaxyBrowserStart) activity;
                int flags = AcGalaxyBrowserStart.DEFAULT_STATE;
                // The browser host handles the whole exit through openLoginScreen.
                browser.openLoginScreen();
                return;
            }
        }
    }

    @Override
    public void refreshList(String key, List items, boolean isFirst) {
        switch (mode) {
            case 2:
                break;
            default:
                super.refreshList(key, items, isFirst);
                break;
        }
    }

    @Override
    public void recoverAccount(String recovery) {
        switch (mode) {
            case 2: {
                // recovery must not be null, because its length is read first.
                int length = recovery.length();
                AcGalaxyBrowserStart acGalaxyBrowserStart = (AcGalaxyBrowserStart) this.activity;
                // Codes shorter than 8 characters only get an error dialog. A 7-character code
                // stops here, while an 8-character one goes on to recovery.
                if (length < 8) {
                    showHtmlDialog(new UrlTask(acGalaxyBrowserStart.getString(2131886603), acGalaxyBrowserStart.getString(2131886469)));
                } else {
                    // The two stored values are read before edit.clear() wipes this preference
                    // file, with an empty string when a key is absent. They are passed on as
                    // historyId and historyPwd together with the recovery code.
                    SharedPreferences sharedPreferences = acGalaxyBrowserStart.getSharedPreferences(acGalaxyBrowserStart.getString(2131887016), 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    String string3 = sharedPreferences.getString(acGalaxyBrowserStart.getString(2131887026), "");
                    String string4 = sharedPreferences.getString(acGalaxyBrowserStart.getString(2131887028), "");
                    edit.clear();
                    edit.commit();
                    Intent intent = new Intent(acGalaxyBrowserStart, AcGalaxyPlanet.class);
                    intent.putExtra("action", "recovery");
                    intent.putExtra("recovery", recovery);
                    intent.putExtra("historyId", string3);
                    intent.putExtra("historyPwd", string4);
                    acGalaxyBrowserStart.startActivity(intent);
                    // Finishing the browser host leaves AcGalaxyPlanet as the activity on screen.
                    acGalaxyBrowserStart.finish();
                }
                return;
            }
            // Account recovery is ignored outside mode 2.
            default:
                return;
        }
    }

    @Override
    public final void onRefreshList() {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Reloads the active page through the same controller choice as onFormSubmitted, passing
        // null.
        switch (mode) {
            case 0:
                ((AcAstral) activity).pageController.reloadPage(null);
                return;
            case 1:
                ((AcAstral) activity).pageController.reloadPage(null);
                return;
            default:
                ((AcGalaxyBrowserStart) activity).browserController.reloadPage(null);
                return;
        }
    }

    @Override
    public final void onSmileSent(EmojiListener callback) {
        int mode = this.mode;
        AppCompatActivity activity = this.activity;
        // Registers the listener with ComponentRegistry against whichever host the mode selects.
        switch (mode) {
            case 0:
                ComponentRegistry.register((AcAstral) activity, callback);
                return;
            case 1:
                ComponentRegistry.register((AcAstral) activity, callback);
                return;
            default:
                ComponentRegistry.register((AcGalaxyBrowserStart) activity, callback);
                return;
        }
    }

    // ClientActionHandler: the page actions that leave the page, passed on to the requests that carry them.

    @Override
    public final void openClientSettings() {
        // Follows openSettings, so mode 1 does nothing here either.
        openSettings();
    }

    @Override
    public final void openExternalLinkPost(String url, List params) {
        // Reaches the mode 2 form-post path above; other modes use the inherited
        // openUrlWithPostParams.
        openUrlWithPostParams(url, params);
    }

    @Override
    public final void takePhoto(String url, List params, boolean history) {
        // Forwards to onFormSent, which is not overridden in this class, so its handling is the
        // same in every mode.
        onFormSent(url, params, history);
    }

    @Override
    public final void pickPhoto(String url, List params, boolean history) {
        // Forwards to onPostFormSent, which is also not overridden here, so the mode has no effect
        // on it.
        onPostFormSent(url, params, history);
    }
}
