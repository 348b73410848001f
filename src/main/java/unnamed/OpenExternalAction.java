package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class OpenExternalAction extends Action {
    public final String url;
    public final String target;

    public OpenExternalAction(String url, String target) {
        this.url = url;
        this.target = target;
    }
}
