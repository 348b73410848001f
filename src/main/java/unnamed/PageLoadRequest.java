package unnamed;

/** Asks the browser's bridge to load url by GET; force loads it even when it is the current page. */
public final class PageLoadRequest extends Action {
    public final String url;
    public final int kind;
    public final boolean force;

    public PageLoadRequest(String url, int kind, boolean force) {
        url.getClass();
        this.url = url;
        this.kind = kind;
        this.force = force;
    }
}
