/*
 * Base class giving every page request an empty default, so each screen overrides only the
 * requests it handles. The final methods are aliases: each forwards to one overridable method,
 * sometimes with the arguments reordered. A screen therefore changes behaviour by overriding the
 * target, never the alias. Requests without a target stay empty unless a screen overrides them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * What a browser page asks of the screen that hosts it: ScreenHolder answers for the planet
 * screen, ActivityRouter for the astral and start screens. A request a screen does not take is
 * ignored. The names the JS command dispatcher and the function references use stand at the end,
 * each passing the request on to the method that carries it.
 */
public abstract class ActivityCallbacks {

    /**
     * An empty default returns at once: a request the screen doesn't override is dropped with no
     * error, no log and no answer to the page.
     */
    public void onMessageSent(String message) {}

    public void onLogoutRequested() {}

    public void onNotice(String notice) {}

    public void onSmileSelected(EmojiListener smile) {}

    public void onFormSubmitted(String formName, List formData, boolean flag) {}

    public void onToggleChanged(String name, boolean value) {}

    public void onPostFormSent(String formName, List formData, boolean flag) {}

    public void onErrorReported(int code, String desc, String url) {}

    public void openUrl(String url) {}

    public void openUrlWithPostParams(String url, List params) {}

    public void onProgressChanged(int progress) {}

    public void onRefreshRequested() {}

    public void setTopColor(String color, int opacity) {}

    public void showBanner(String text, int alpha) {}

    public void setBottomColor(String color, int opacity) {}

    public void setLoadingVisible(boolean visible) {}

    /**
     * The default never calls callback; only an overriding screen can answer through it.
     */
    public void onCaptchaRequested(String url, String title, String param3, Function1 callback) {}

    public void showDialogFragment(BrowserArgs args) {}

    public void openSettings() {}

    public void onPageSelected(int index, String title) {}

    public void onFormPosted(String formName, List items) {}

    public void showHtmlDialog(UrlTask task) {}

    public void onAlertRequested(PlanetArgs args) {}

    public void onExitRequested() {}

    public void onListPosted(String listName, ArrayList items) {}

    public void shareBySms(String phone, String text, String msg) {}

    public void onFormSent(String formName, List items, boolean flag) {}

    public void shareText(String text, String subtitle) {}

    public void openNotificationSettings() {}

    public void openAppSettings() {}

    public void onStatusText(String text) {}

    public void onRefreshList() {}

    public void onTitleChanged(String title) {}

    public void openMarketPage() {}

    public void onSmileSent(EmojiListener smile) {}

    public void reset() {}

    public void notifyList(String archive, List items, boolean flag) {}

    public void refreshList(String key, List items, boolean isFirst) {}

    public void registerUser(int userId, String userName, String password) {}

    public void recoverAccount(String recovery) {}

    public void handleEvent(BrowserEvent event) {}

    // Names the function references (CommandDispatcher, BrowserTab) give these requests.

    public final void onMsgBox(UrlTask task) {
        // Final, so the alias itself can't be intercepted: overriding showHtmlDialog changes both
        // this path and any direct call.
        showHtmlDialog(task);
    }

    public final void onNote(PlanetArgs args) {
        onAlertRequested(args);
    }

    public final void onBottomSheet(BrowserArgs args) {
        showDialogFragment(args);
    }

    public final void onJoin(String name, int id) {
        // Swaps the order, id first: onJoin("Lobby", 3) becomes onPageSelected(3, "Lobby").
        onPageSelected(id, name);
    }

    public final void onClientSettings() {
        openSettings();
    }

    public final void userRegistration(int userId, String userName, String password) {
        // Keeps the argument order; only the name differs.
        registerUser(userId, userName, password);
    }

    // Names CommandDispatcher.dispatchCommand calls them by.

    public final void showItems(String title, ArrayList items) {
        // The title becomes the list name that onListPosted receives.
        onListPosted(title, items);
    }

    public final void showProviders(String title, List items) {
        // The title becomes the form name, so a provider list is handled exactly like a posted
        // form.
        onFormPosted(title, items);
    }

    public final void clear() {
        // Nothing is emptied here: the call maps onto onRefreshList.
        onRefreshList();
    }

    public final void setStatus(String status) {
        onStatusText(status);
    }

    public final void showToast(String message) {
        // A toast reaches the screen as a notice; the screen chooses how to show it.
        onNotice(message);
    }

    public final void showPanel(String title, String text, String url, Function1 callback) {
        // All four arguments pass through in order, so title fills the first parameter of
        // onCaptchaRequested and callback the last.
        onCaptchaRequested(title, text, url, callback);
    }

    // Commands of CommandDispatcher that no screen takes up yet: they do nothing unless a screen overrides them.

    public void onFinished() {}

    public void onCancel() {}

    /** A page's photo command (ProviderGroup): the screen takes a photo and posts it to name. */
    public void showProviderGroup(String name, List items, boolean enabled) {
        // Forwards the same three arguments to onFormSent, so a screen that overrides onFormSent
        // also receives this command unless it overrides this method instead.
        onFormSent(name, items, enabled);
    }

    public void showMessage(String title, String text, String kind) {}

    public void setBadge(String badge) {}

    public void setTitle(String title, String subtitle) {}

    public void setVisible(boolean visible) {}

    public void dismiss() {}

    public void refresh() {}

    public void setProgress(int current, int total) {}

    public void setLanguage(String language) {}

    public void setTheme(String theme) {}

    public void setFlag(String flag) {}

    public void setEnabled(boolean enabled) {}

    public void setLabel(String name, String value) {}

    public void setIcon(String name, String value) {}

    public void setColor(String name, String value) {}
}
