package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class OpenUrlWithOptionsAction extends Action {
    public final String path;
    public final String title;
    public final int flags;

    public OpenUrlWithOptionsAction(String path, String title, int flags) {
        this.path = path;
        this.title = title;
        this.flags = flags;
    }
}
