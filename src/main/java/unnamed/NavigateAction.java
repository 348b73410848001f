package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class NavigateAction extends Action {
    public final String url;
    public final boolean replace;

    public NavigateAction(String url, boolean replace) {
        this.url = url;
        this.replace = replace;
    }
}
