/*
 * Forwards each of the six cover calls unchanged to cover, so the cover sees them in the same
 * order the tab makes them.
 */
package unnamed;

/**
 * The loading cover of the planet screen's pull-up browser sheet (its BrowserTab's FoldHost): it
 * passes the cover calls on to the sheet's own cover over its web view (a LoadingCover).
 */
public final class ClientFactory implements FoldHost {
    public final BrowserSheet sheet;
    public final FoldHost cover;
    public final int kind;
    public final boolean flag;

    public ClientFactory(BrowserSheet sheet, FoldHost cover, int kind, boolean flag) {
        this.sheet = sheet;
        this.cover = cover;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void start() {
        // Each call goes straight to cover, so cover must be non-null before the first call.
        cover.start();
    }

    @Override
    public void show() {
        cover.show();
    }

    @Override
    public void tick() {
        cover.tick();
    }

    @Override
    public void pause() {
        cover.pause();
    }

    @Override
    public void resume() {
        cover.resume();
    }

    @Override
    public void stop() {
        cover.stop();
    }
}
