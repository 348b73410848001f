/*
 * Implements every FoldHost step as a no-op, so a controller that drives start, show, tick, pause,
 * resume and stop through it changes nothing on screen.
 */
package unnamed;

import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

/**
 * The loading cover of a browser that has only its web view (a dialog's browser): there is no
 * separate cover view, so loading leaves the web view as it is.
 */
public final class WebViewContainer implements FoldHost {
    /**
     * Kept for callers; none of the FoldHost methods read it.
     */
    public final GalaxyWebView webView;

    public WebViewContainer(GalaxyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void start() {
    }

    @Override
    public void show() {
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
    }
}
