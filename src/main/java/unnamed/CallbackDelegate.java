/*
 * Forwarding wrapper around another ActivityCallbacks. Each override passes its arguments,
 * unchanged and in the same order, to the wrapped instance. The one exception is the exit request,
 * which runs the close function instead. Nothing is filtered, buffered or transformed, so the
 * wrapped instance sees the same calls at the same moments as if it were used directly. Both the
 * target and the close action are supplied up front and can't be replaced afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What the browser of a bottom sheet asks of its screen: every request goes on to the screen's
 * callbacks (delegate), except a page's request to exit, which closes the sheet (close).
 */
public final class CallbackDelegate extends ActivityCallbacks {
    /**
     * Receives every override except onExitRequested. The wrapper keeps no state of its own beyond
     * these two fields.
     */
    public final ActivityCallbacks delegate;
    /**
     * Runs in place of the delegate when an exit is requested; whatever it returns is discarded.
     */
    public final Function0 close;

    public CallbackDelegate(ActivityCallbacks delegate, Function0 close) {
        this.delegate = delegate;
        this.close = close;
    }

    @Override
    public void onMessageSent(String message) {
        this.delegate.onMessageSent(message);
    }

    @Override
    public void onLogoutRequested() {
        this.delegate.onLogoutRequested();
    }

    @Override
    public void onNotice(String notice) {
        this.delegate.onNotice(notice);
    }

    @Override
    public void onSmileSelected(EmojiListener smile) {
        this.delegate.onSmileSelected(smile);
    }

    /**
     * Form submissions, like the posted and sent variants below, pass their list and flag as
     * given. The same list object goes on, not a copy.
     */
    @Override
    public void onFormSubmitted(String formName, List formData, boolean flag) {
        this.delegate.onFormSubmitted(formName, formData, flag);
    }

    @Override
    public void onToggleChanged(String name, boolean value) {
        this.delegate.onToggleChanged(name, value);
    }

    @Override
    public void onPostFormSent(String formName, List formData, boolean flag) {
        this.delegate.onPostFormSent(formName, formData, flag);
    }

    @Override
    public void onErrorReported(int code, String desc, String url) {
        this.delegate.onErrorReported(code, desc, url);
    }

    /**
     * Opening a link is left entirely to the delegate; this wrapper does not close the sheet for
     * it.
     */
    @Override
    public void openUrl(String url) {
        this.delegate.openUrl(url);
    }

    /**
     * The post parameter list is forwarded as the same object.
     */
    @Override
    public void openUrlWithPostParams(String url, List params) {
        this.delegate.openUrlWithPostParams(url, params);
    }

    @Override
    public void onProgressChanged(int progress) {
        this.delegate.onProgressChanged(progress);
    }

    @Override
    public void onRefreshRequested() {
        this.delegate.onRefreshRequested();
    }

    @Override
    public void setTopColor(String color, int opacity) {
        this.delegate.setTopColor(color, opacity);
    }

    @Override
    public void showBanner(String text, int alpha) {
        this.delegate.showBanner(text, alpha);
    }

    @Override
    public void setBottomColor(String color, int opacity) {
        this.delegate.setBottomColor(color, opacity);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        this.delegate.setLoadingVisible(visible);
    }

    /**
     * The callback reaches the delegate untouched, so the captcha answer returns to the page
     * without passing back through this wrapper.
     */
    @Override
    public void onCaptchaRequested(String url, String title, String param3, Function1 callback) {
        this.delegate.onCaptchaRequested(url, title, param3, callback);
    }

    @Override
    public void showDialogFragment(BrowserArgs args) {
        this.delegate.showDialogFragment(args);
    }

    @Override
    public void openSettings() {
        this.delegate.openSettings();
    }

    @Override
    public void onPageSelected(int index, String title) {
        this.delegate.onPageSelected(index, title);
    }

    @Override
    public void onFormPosted(String formName, List items) {
        this.delegate.onFormPosted(formName, items);
    }

    @Override
    public void showHtmlDialog(UrlTask task) {
        this.delegate.showHtmlDialog(task);
    }

    @Override
    public void onAlertRequested(PlanetArgs args) {
        this.delegate.onAlertRequested(args);
    }

    /**
     * The only call that never reaches the delegate. The screen's own exit handling does not run
     * here; the close function runs instead.
     */
    @Override
    public void onExitRequested() {
        this.close.invoke();
    }

    @Override
    public void onListPosted(String listName, ArrayList items) {
        this.delegate.onListPosted(listName, items);
    }

    @Override
    public void shareBySms(String phone, String text, String msg) {
        this.delegate.shareBySms(phone, text, msg);
    }

    @Override
    public void onFormSent(String formName, List items, boolean flag) {
        this.delegate.onFormSent(formName, items, flag);
    }

    @Override
    public void shareText(String text, String subtitle) {
        this.delegate.shareText(text, subtitle);
    }

    @Override
    public void openNotificationSettings() {
        this.delegate.openNotificationSettings();
    }

    @Override
    public void openAppSettings() {
        this.delegate.openAppSettings();
    }

    @Override
    public void onStatusText(String text) {
        this.delegate.onStatusText(text);
    }

    @Override
    public void onRefreshList() {
        this.delegate.onRefreshList();
    }

    @Override
    public void onTitleChanged(String title) {
        this.delegate.onTitleChanged(title);
    }

    @Override
    public void openMarketPage() {
        this.delegate.openMarketPage();
    }

    @Override
    public void onSmileSent(EmojiListener smile) {
        this.delegate.onSmileSent(smile);
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }

    @Override
    public void notifyList(String archive, List items, boolean flag) {
        this.delegate.notifyList(archive, items, flag);
    }

    @Override
    public void refreshList(String key, List items, boolean isFirst) {
        this.delegate.refreshList(key, items, isFirst);
    }

    /**
     * The credentials pass straight through; the wrapper stores none of what it forwards.
     */
    @Override
    public void registerUser(int userId, String userName, String password) {
        this.delegate.registerUser(userId, userName, password);
    }

    @Override
    public void recoverAccount(String recovery) {
        this.delegate.recoverAccount(recovery);
    }

    @Override
    public void handleEvent(BrowserEvent event) {
        this.delegate.handleEvent(event);
    }

    /**
     * Finishing, cancelling and dismissing all go to the delegate. Unlike onExitRequested, none of
     * them runs close.
     */
    @Override
    public void onFinished() {
        this.delegate.onFinished();
    }

    @Override
    public void onCancel() {
        this.delegate.onCancel();
    }

    @Override
    public void showProviderGroup(String name, List items, boolean enabled) {
        this.delegate.showProviderGroup(name, items, enabled);
    }

    @Override
    public void showMessage(String title, String text, String kind) {
        this.delegate.showMessage(title, text, kind);
    }

    @Override
    public void setBadge(String badge) {
        this.delegate.setBadge(badge);
    }

    @Override
    public void setTitle(String title, String subtitle) {
        this.delegate.setTitle(title, subtitle);
    }

    @Override
    public void setVisible(boolean visible) {
        this.delegate.setVisible(visible);
    }

    @Override
    public void dismiss() {
        this.delegate.dismiss();
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    /**
     * Both progress values are forwarded as they are, with no range check here.
     */
    @Override
    public void setProgress(int current, int total) {
        this.delegate.setProgress(current, total);
    }

    @Override
    public void setLanguage(String language) {
        this.delegate.setLanguage(language);
    }

    @Override
    public void setTheme(String theme) {
        this.delegate.setTheme(theme);
    }

    @Override
    public void setFlag(String flag) {
        this.delegate.setFlag(flag);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.delegate.setEnabled(enabled);
    }

    /**
     * The label, icon and colour setters forward both strings in their original order.
     */
    @Override
    public void setLabel(String name, String value) {
        this.delegate.setLabel(name, value);
    }

    @Override
    public void setIcon(String name, String value) {
        this.delegate.setIcon(name, value);
    }

    @Override
    public void setColor(String name, String value) {
        this.delegate.setColor(name, value);
    }
}
