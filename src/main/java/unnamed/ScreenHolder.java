/*
 * Routes ActivityCallbacks events to the AcGalaxyPlanet activity, choosing behaviour on each call
 * by the mode fixed at construction. Mode 0 and the other modes mostly run identical code, but
 * colour, progress, banner, settings, sharing and bottom-sheet requests act only in mode 0. Page
 * loads go through planet.browser, photos through planet.imagePicker and chat through
 * planet.client. UI work is handed to runOnUiThread or a view post. The activity's dialogShowing,
 * pendingDialogs, permissionCallback and loginMode fields are written here and shared with the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcExternalBrowser;
import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.activities.AcSettings;

public class ScreenHolder extends ActivityCallbacks {
    public final AcGalaxyPlanet planet;
    public final int mode;

    public ScreenHolder(AcGalaxyPlanet activity, int mode) {
        super();
        this.mode = mode;
        this.planet = activity;
    }

    private final void handleText(String text) {}

    private final void handleNotice(String text) {}

    private final void handleValue(String text) {}

    private final void handleAction() {}

    private final void handleError(int code, String desc, String url) {}

    @Override
    public final void onMessageSent(String message) {
        // When planet.client is null the message is dropped, in either branch.
        switch (this.mode) {
            case 0: {
                ChatController controller = this.planet.client;
                if (controller != null) {
                    controller.logLine(message);
                }
                break;
            }
            default: {
                ChatController controller = this.planet.client;
                if (controller != null) {
                    controller.logLine(message);
                }
                break;
            }
        }
    }

    @Override
    public final void onLogoutRequested() {
        switch (this.mode) {
            case 0: {
                this.planet.showBrowser(null);
                break;
            }
            default: {
                this.planet.showBrowser(null);
                break;
            }
        }
    }

    @Override
    public final void onNotice(String notice) {
        switch (this.mode) {
            case 0:
            case 1:
        }
    }

    @Override
    public final void onSmileSelected(EmojiListener smile) {
        // Mode 0 hands the listener to the activity's own emoji panel; other modes open a
        // SmileDialog fragment instead.
        switch (this.mode) {
            case 0: {
                this.planet.showEmojiPanel(smile);
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                SmileDialog dialog = new SmileDialog();
                // The listener is stored in mCallBack before the dialog is shown.
                dialog.mCallBack = smile;
                dialog.setStyleResource(0);
                // show() throws IllegalStateException when the fragment manager can no longer
                // commit, for example after the activity has saved its state. The exception is
                // swallowed and no dialog appears.
                try {
                    dialog.show(transaction, "smileBox");
                } catch (IllegalStateException e) {
                }
                break;
            }
        }
    }

    @Override
    public final void onFormSubmitted(String formName, List formData, boolean flag) {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                // The page load starts first, then CallRunnable with index 0 is posted to the UI
                // thread; both branches do the same.
                activity.browser.loadWithHeaders(formName, formData, flag);
                activity.runOnUiThread(new CallRunnable(this, 0));
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                activity.browser.loadWithHeaders(formName, formData, flag);
                activity.runOnUiThread(new CallRunnable(this, 0));
                break;
            }
        }
    }

    @Override
    public final void onToggleChanged(String name, boolean value) {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                // Same pattern as onFormSubmitted, but through loadPage and CallRunnable index 1.
                activity.browser.loadPage(name, value);
                activity.runOnUiThread(new CallRunnable(this, 1));
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                activity.browser.loadPage(name, value);
                activity.runOnUiThread(new CallRunnable(this, 1));
                break;
            }
        }
    }

    @Override
    public final void onPostFormSent(String formName, List formData, boolean flag) {
        switch (this.mode) {
            case 0:
                // Both branches pass the form to imagePicker.start; onFormSent below uses
                // takePhoto instead.
                this.planet.imagePicker.start(formName, formData, flag);
                break;
            default:
                this.planet.imagePicker.start(formName, formData, flag);
                break;
        }
    }

    @Override
    public void onErrorReported(int code, String desc, String url) {
        switch (this.mode) {
            // Mode 1 swallows error reports; every other mode falls through to the
            // ActivityCallbacks default.
            case 1:
                break;
            default:
                super.onErrorReported(code, desc, url);
        }
    }

    @Override
    public final void openUrl(String url) {
        switch (this.mode) {
            case 0: {
                Context ctx = this.planet;
                ToolbarBuilder builder = new ToolbarBuilder();
                int color = ctx.getResources().getColor(R.color.default_toolbar_color);
                ToolbarBuilder target = builder;
                // OR-ing in 0xFF000000 forces a fully opaque alpha, so a resource colour
                // 0x00336699 becomes 0xFF336699.
                target.primaryColor = 0xFF000000 | color;
                target.secondaryColor = ctx.getResources().getColor(R.color.default_toolbar_color_secondary);
                // build() returns a pair: its primary is cast to the Intent to launch and its
                // secondary to the launch options Bundle.
                ReportManagerHolder info = builder.build();
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = (Intent) info.primary;
                    intent.setData(uri);
                    ctx.startActivity(intent, (Bundle) info.secondary);
                } catch (Exception e) {
                    // Any failure of the custom launch, including a bad cast or a missing handler,
                    // falls back to a plain ACTION_VIEW intent. If that also finds no activity,
                    // AcExternalBrowser opens the URL with method get.
                    try {
                        ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException rethrown) {
                        Intent intent = new Intent(ctx, AcExternalBrowser.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("method", "get");
                        ctx.startActivity(intent);
                    }
                }
                break;
            }
            default: {
                Context ctx = this.planet;
                ToolbarBuilder builder = new ToolbarBuilder();
                int color = ctx.getResources().getColor(R.color.default_toolbar_color);
                ToolbarBuilder target = builder;
                target.primaryColor = 0xFF000000 | color;
                target.secondaryColor = ctx.getResources().getColor(R.color.default_toolbar_color_secondary);
                ReportManagerHolder info = builder.build();
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = (Intent) info.primary;
                    intent.setData(uri);
                    ctx.startActivity(intent, (Bundle) info.secondary);
                } catch (Exception e) {
                    try {
                        ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException rethrown) {
                        Intent intent = new Intent(ctx, AcExternalBrowser.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("method", "get");
                        ctx.startActivity(intent);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void openUrlWithPostParams(String url, List params) {
        switch (this.mode) {
            case 0: {
                Context ctx = this.planet;
                StringBuilder sb = new StringBuilder();
                // Builds name=value pairs joined by '&' and skips ImageParam entries. Values are
                // URL-encoded but names are appended as they are, so a=1 with b set to "x y" gives
                // a=1&b=x+y. Every other entry must be a NameValuePair, or the cast throws
                // ClassCastException.
                for (RequestParam pb : (List<RequestParam>) params) {
                    if (pb instanceof ImageParam) continue;
                    NameValuePair p = (NameValuePair) pb;
                    String n = p.name;
                    String v = p.value;
                    sb.append(n).append("=");
                    sb.append(URLEncoder.encode(v)).append("&");
                }
                // Drops the trailing '&'. An empty or all-image list leaves an empty string, which
                // is still sent as postparams.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                Intent intent = new Intent(ctx, AcExternalBrowser.class);
                intent.putExtra("URL", url);
                intent.putExtra("postparams", sb.toString());
                ctx.startActivity(intent);
                break;
            }
            default: {
                Context ctx = this.planet;
                StringBuilder sb = new StringBuilder();
                for (RequestParam pb : (List<RequestParam>) params) {
                    if (pb instanceof ImageParam) continue;
                    NameValuePair p = (NameValuePair) pb;
                    String n = p.name;
                    String v = p.value;
                    sb.append(n).append("=");
                    sb.append(URLEncoder.encode(v)).append("&");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                Intent intent = new Intent(ctx, AcExternalBrowser.class);
                intent.putExtra("URL", url);
                intent.putExtra("postparams", sb.toString());
                ctx.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        switch (this.mode) {
            case 0: {
                // Only mode 0 reports progress, by posting a PositionedRunnable built with the
                // value to the UI thread.
                PositionedRunnable r = new PositionedRunnable(progress, 0, this);
                this.planet.runOnUiThread(r);
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public final void onRefreshRequested() {
        switch (this.mode) {
            // Both modes run AcGalaxyPlanet.checkPayments on a refresh request.
            case 0: AcGalaxyPlanet.checkPayments(this.planet); break;
            default: AcGalaxyPlanet.checkPayments(this.planet); break;
        }
    }

    @Override
    public void setTopColor(String color, int opacity) {
        switch (this.mode) {
            case 0: {
                ThemeColorizer c = this.planet.bottomPanel;
                // The string passes through StreamUtils.normalize before Color.parseColor, which
                // throws IllegalArgumentException for a format it cannot read. The flag and colour
                // are stored, then ColorRunnable index 2 is posted to the panel's root view.
                String stripped = StreamUtils.normalize(color);
                c.hasBaseColor = true;
                c.baseColor = Color.parseColor(stripped);
                c.rootView.post(new ColorRunnable(c, opacity, 2));
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public void showBanner(String text, int alpha) {
        switch (this.mode) {
            case 0:
                // Only mode 0 acts, passing alpha first and the normalized text second to
                // setAccentColor.
                this.planet.bottomPanel.setAccentColor(alpha, StreamUtils.normalize(text));
                break;
            case 1:
                break;
        }
    }

    @Override
    public void setBottomColor(String color, int opacity) {
        switch (this.mode) {
            case 0: {
                ThemeColorizer c = this.planet.bottomPanel;
                String stripped = StreamUtils.normalize(color);
                // Same as setTopColor, but sets the text colour fields and posts ColorRunnable
                // index 0.
                c.hasTextColor = true;
                c.textColor = Color.parseColor(stripped);
                c.rootView.post(new ColorRunnable(c, opacity, 0));
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        switch (this.mode) {
            case 0: {
                ThemeColorizer c = this.planet.bottomPanel;
                // animating is updated before the task is posted: false with ColorizerTask index 0
                // when visible, true with index 2 when hidden.
                if (visible) {
                    c.animating = false;
                    c.rootView.post(new ColorizerTask(c, 0));
                } else {
                    c.animating = true;
                    c.rootView.post(new ColorizerTask(c, 2));
                }
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public final void onCaptchaRequested(String url, String title, String param3, Function1 callback) {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                // The Kotlin callback is stored as permissionCallback before the CaptchaRunnable
                // is posted, so it is already set when the runnable runs. Mode 0 posts index 0 and
                // other modes index 1.
                activity.permissionCallback = callback::invoke;
                activity.runOnUiThread(new CaptchaRunnable(this, url, title, param3, 0));
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                activity.permissionCallback = callback::invoke;
                activity.runOnUiThread(new CaptchaRunnable(this, url, title, param3, 1));
                break;
            }
        }
    }

    @Override
    public final void showDialogFragment(BrowserArgs args) {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                // Only mode 0 shows the bottom sheet, under the tag dialog.
                BaseFragment fragment = BrowserBottomSheetFragment.newInstance(args);
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                fragment.show(transaction, "dialog");
                break;
            }
            case 1:
                break;
        }
    }

    private final void onDialogAction(BrowserArgs args) {
    }

    @Override
    public final void openSettings() {
        switch (this.mode) {
            case 0: {
                Context ctx = this.planet;
                // Only mode 0 opens AcSettings.
                ctx.startActivity(new Intent(ctx, AcSettings.class));
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public final void onPageSelected(int index, String title) {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                // Joining is skipped for a null or empty title. Otherwise the waiting view is
                // shown and loginMode is reset to 0 before client.join.
                if (title != null && title.length() != 0) {
                    activity.showWaiting();
                    activity.loginMode = 0;
                    activity.client.join(index, title);
                }
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                if (title != null && title.length() != 0) {
                    activity.showWaiting();
                    activity.loginMode = 0;
                    activity.client.join(index, title);
                }
                // Other modes also post PlanetPostRunnable index 0, even when the title was empty
                // and no join happened.
                activity.runOnUiThread(new PlanetPostRunnable(0, activity));
                break;
            }
        }
    }

    @Override
    public final void onFormPosted(String formName, List items) {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                // Items go through toBrowserMenuItemsFromList, whereas onListPosted uses
                // toBrowserMenuItems; both then show the menu dialog under the given name.
                List menuItems = AcGalaxyPlanet.toBrowserMenuItemsFromList(activity, items);
                activity.showMenuDialog(formName, menuItems);
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                List menuItems = AcGalaxyPlanet.toBrowserMenuItemsFromList(activity, items);
                activity.showMenuDialog(formName, menuItems);
                break;
            }
        }
    }

    @Override
    public final void showHtmlDialog(UrlTask task) {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                // Mode 0 defers the dialog to MainTaskRunner index 4 on the UI thread; other modes
                // build it here.
                MainTaskRunner r = new MainTaskRunner(this, 4, task);
                activity.runOnUiThread(r);
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                String title = "dialogMessage";
                // A fragment tagged dialogMessage or dialogMenu counts as a dialog already on
                // screen. An open menu is also sent showStackMsg through ValueAppender.
                if (activity.getSupportFragmentManager().findFragmentByTag(title) != null) {
                    activity.dialogShowing = true;
                } else {
                    String menuTag = "dialogMenu";
                    androidx.fragment.app.Fragment menuFrag = activity.getSupportFragmentManager().findFragmentByTag(menuTag);
                    if (menuFrag != null) {
                        activity.dialogShowing = true;
                        ((ValueAppender) menuFrag).append("showStackMsg");
                    } else {
                        activity.dialogShowing = false;
                    }
                }
                String html = task.html;
                String dialogTitle = task.title;
                // getClass() acts as a null check: a null html or title throws
                // NullPointerException before any fragment is created.
                html.getClass();
                dialogTitle.getClass();
                BrowserFragment frag = new BrowserFragment();
                android.os.Bundle args = new android.os.Bundle();
                args.putString("browser.html", html);
                args.putString("browser.title", dialogTitle);
                frag.setArguments(args);
                // At most one new dialogMessage is shown here. While dialogShowing is true,
                // further fragments wait in pendingDialogs.
                if (!activity.dialogShowing) {
                    activity.dialogShowing = true;
                    try {
                        frag.show(transaction, title);
                    } catch (IllegalStateException e) {
                    }
                } else {
                    activity.pendingDialogs.add(frag);
                }
                break;
            }
        }
    }

    @Override
    public final void onAlertRequested(PlanetArgs args) {
        switch (this.mode) {
            case 0: {
                Activity activity = this.planet;
                // Mode 0 uses MainTaskRunner index 3 and other modes index 5, both run on the UI
                // thread.
                MainTaskRunner r = new MainTaskRunner(this, 3, args);
                activity.runOnUiThread(r);
                break;
            }
            default: {
                Activity activity = this.planet;
                MainTaskRunner r = new MainTaskRunner(this, 5, args);
                activity.runOnUiThread(r);
                break;
            }
        }
    }

    @Override
    public final void onExitRequested() {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                LocalServiceBinder mgr = activity.binder;
                // In mode 0 the whole exit depends on binder being set: the service notice, the
                // client disconnect, starting AcGalaxyLogin with afterExit true and finishing.
                // Other modes notify the service only if binder is set, but always disconnect and
                // go to login.
                if (mgr != null) {
                    mgr.service.onDisconnected();
                    ChatController ctrl = activity.client;
                    if (ctrl != null) {
                        ctrl.disconnect();
                    }
                    Intent intent = new Intent(activity, AcGalaxyLogin.class);
                    intent.putExtra("afterExit", true);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                if (activity.binder != null) {
                    activity.binder.service.onDisconnected();
                }
                ChatController ctrl = activity.client;
                if (ctrl != null) {
                    ctrl.disconnect();
                }
                Intent intent = new Intent(activity, AcGalaxyLogin.class);
                intent.putExtra("afterExit", true);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }

    @Override
    public final void onListPosted(String listName, ArrayList items) {
        switch (this.mode) {
            case 0: {
                AcGalaxyPlanet activity = this.planet;
                List menuItems = AcGalaxyPlanet.toBrowserMenuItems(activity, items);
                activity.showMenuDialog(listName, menuItems);
                break;
            }
            default: {
                AcGalaxyPlanet activity = this.planet;
                List menuItems = AcGalaxyPlanet.toBrowserMenuItems(activity, items);
                activity.showMenuDialog(listName, menuItems);
                break;
            }
        }
    }

    @Override
    public void shareBySms(String phone, String text, String msg) {
        switch (this.mode) {
            case 0: {
                ServiceBundle holder = this.planet.serviceBundle;
                // getClass() null-checks serviceBundle and phone. Only the literal string "null"
                // skips the sms: URI, so 12345 gives sms:12345. After the activity starts, the
                // bundle's callback receives msg; other modes defer to the superclass.
                holder.getClass();
                phone.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setType("vnd.android-dir/mms-sms");
                if (!phone.equals("null")) {
                    intent.setData(Uri.parse("sms:" + phone));
                }
                intent.putExtra("sms_body", text);
                intent.putExtra("exit_on_sent", true);
                ((AcGalaxyPlanet) holder.context).startActivity(intent);
                Math.min(0, 1);
                holder.callback.invoke(msg);
                break;
            }
            default:
                super.shareBySms(phone, text, msg);
                break;
        }
    }

    @Override
    public final void onFormSent(String formName, List items, boolean flag) {
        switch (this.mode) {
            case 0:
                // Unlike onPostFormSent, the form goes to imagePicker.takePhoto.
                this.planet.imagePicker.takePhoto(formName, items, flag);
                break;
            default:
                this.planet.imagePicker.takePhoto(formName, items, flag);
                break;
        }
    }

    @Override
    public void shareText(String text, String subtitle) {
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.addFlags(268435456);
                String clip = text;
                // A non-empty subtitle is appended after a space, so text hi with subtitle link
                // gives "hi link". subtitle must not be null, since isEmpty is called on it.
                String extra = !subtitle.isEmpty() ? " " + subtitle : "";
                intent.putExtra("android.intent.extra.TEXT", clip.concat(extra));
                Intent chooser = Intent.createChooser(intent, null);
                this.planet.startActivity(chooser);
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public void openNotificationSettings() {
        switch (this.mode) {
            case 0: {
                // Only mode 0 opens the system notification settings, naming this app through the
                // APP_PACKAGE extra.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                Context ctx = this.planet;
                intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
                ctx.startActivity(intent);
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public void openAppSettings() {
        switch (this.mode) {
            case 0: {
                Uri uri;
                Context ctx = this.planet;
                // A package: URI built from the app's own package name selects this app's details
                // screen.
                uri = Uri.fromParts("package", ctx.getPackageName(), null);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                ctx.startActivity(intent);
                break;
            }
            case 1:
                break;
        }
    }

    @Override
    public void onStatusText(String text) {
        switch (this.mode) {
            case 0:
            case 1:
        }
    }

    @Override
    public final void onRefreshList() {
        switch (this.mode) {
            // Both modes reload the browser page, passing null.
            case 0: this.planet.browser.reloadPage(null); break;
            default: this.planet.browser.reloadPage(null); break;
        }
    }

    @Override
    public final void onTitleChanged(String title) {
        switch (this.mode) {
            case 0: this.planet.requestPurchases(title); break;
            default: this.planet.requestPurchases(title); break;
        }
    }

    @Override
    public final void openMarketPage() {
        switch (this.mode) {
            case 0: {
                Context ctx = this.planet;
                String pkg = AcGalaxyPlanet.picsBaseUrl;
                // Opens the store details page for a fixed package id through a market: URI; both
                // modes do the same.
                ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ru.quarodex.andgalaxy")));
                break;
            }
            default: {
                Context ctx = this.planet;
                String pkg = AcGalaxyPlanet.picsBaseUrl;
                ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ru.quarodex.andgalaxy")));
                break;
            }
        }
    }

    @Override
    public final void onSmileSent(EmojiListener smile) {
        switch (this.mode) {
            // Both modes register the smile listener with ComponentRegistry against the activity.
            case 0: ComponentRegistry.register(this.planet, smile); break;
            default: ComponentRegistry.register(this.planet, smile); break;
        }
    }
}
