/*
 * Drives a cover view through the FoldHost calls: show and resume make it visible, while pause and
 * stop hide it with GONE so it takes no layout space. Start and tick leave it as it is. Each call
 * only sets visibility, so repeating one is harmless and the last call decides what shows.
 */
package unnamed;

import android.view.View;

import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

/**
 * The loading cover of a browser that has a cover view over its web view (the browser bottom
 * sheet): the cover shows while a page loads and goes when it has loaded.
 */
public final class LoadingCover implements FoldHost {
    public final GalaxyWebView webView;
    public final View cover;

    public LoadingCover(GalaxyWebView webView, View cover) {
        this.webView = webView;
        this.cover = cover;
    }

    @Override
    public void start() {
    }

    @Override
    public void show() {
        this.cover.setVisibility(View.VISIBLE);
    }

    @Override
    public void tick() {
    }

    @Override
    public void pause() {
        this.cover.setVisibility(View.GONE);
    }

    @Override
    public void resume() {
        this.cover.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop() {
        this.cover.setVisibility(View.GONE);
    }
}
