/*
 * Shows and hides a loading cover for a web view. show makes the cover visible, stop sets it GONE
 * so it takes no layout space, and the other lifecycle calls do nothing. With a null cover every
 * call does nothing. The web view, mode and both texts are held in public fields for other code.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

/**
 * The loading cover of a screen's browser (its FoldHost): a cover view over the web view with a
 * top and a bottom text. The cover shows once a load has taken a moment and goes when the page is
 * there. mode is the screen's header mode (may be null).
 */
public final class BrowserHeader implements FoldHost {
    public final GalaxyWebView webView;
    public final View cover;
    public final Object mode;
    public final TextView topText;
    public final TextView bottomText;

    public BrowserHeader(GalaxyWebView webView, View cover, Object mode, TextView topText, TextView bottomText) {
        this.webView = webView;
        this.cover = cover;
        this.mode = mode;
        this.topText = topText;
        this.bottomText = bottomText;
    }

    @Override
    public void start() {
    }

    @Override
    public void show() {
        if (this.cover != null) {
            this.cover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void tick() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
        if (this.cover != null) {
            this.cover.setVisibility(View.GONE);
        }
    }
}
