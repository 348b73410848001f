/*
 * Fits a screen's browser hooks to the listener interface the browser calls. onNickChanged carries
 * the page's pull-to-refresh setting and reset clears it; the other callbacks do nothing or return
 * null. Hooks are stored as given, and absent ones are null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

/**
 * The page listener a screen hands its browser (BrowserTab's page source): hears the page tags
 * meant for the screen (the page's pull-to-refresh setting, whether it is a registration page)
 * and holds the screen's other browser hooks (page text, error, extra hooks).
 */
public final class BrowserListeners implements IrcEventListener {
    public final GalaxyWebView webView;
    /** Gets the page's pull-to-refresh setting, null when the page has none. */
    public final Function1 onRefreshSetting;
    public final Object hookA;
    public final Function1 pageText;
    public final Function1 pageTextAlt;
    /** Gets the page's request errors. */
    public final Function1 onError;
    public final Object hookB;

    public BrowserListeners(GalaxyWebView webView, Function1 onRefreshSetting, Object hookA, Function1 pageText,
            Function1 pageTextAlt, Function1 onError, Object hookB) {
        this.webView = webView;
        this.onRefreshSetting = onRefreshSetting;
        this.hookA = hookA;
        this.pageText = pageText;
        this.pageTextAlt = pageTextAlt;
        this.onError = onError;
        this.hookB = hookB;
    }

    /** The start screen's form: its quit hook, page text hook and retry hook; mask names the slots left out. */
    public BrowserListeners(Object hookA, Function1 pageText, Object hookB, int mask) {
        // Leaves webView, onRefreshSetting, pageTextAlt and onError null, so onNickChanged and
        // reset do nothing in this form; mask is not stored.
        this(null, null, hookA, pageText, null, null, hookB);
    }

    @Override
    public String formatMessage(ChatUser user) {
        // This listener produces no text for users or pages; textFor also returns null.
        return null;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onMessage(ChatItem msg) {
    }

    /** Page tag PullToRefreshHeader. */
    @Override
    public void onNickChanged(String newNick) {
        // The setting arrives as the string argument and is passed on unchanged; without a hook it
        // is ignored.
        if (this.onRefreshSetting != null) {
            this.onRefreshSetting.invoke(newNick);
        }
    }

    @Override
    public void onErrorCode(int code) {
    }

    /** Page tag RegPageHeader. */
    @Override
    public void setAway(boolean b) {
    }

    @Override
    public void reset() {
        // Sends null, the value the hook takes as no setting.
        if (this.onRefreshSetting != null) {
            this.onRefreshSetting.invoke(null);
        }
    }

    @Override
    public String textFor(PageRecord page) {
        return null;
    }
}
