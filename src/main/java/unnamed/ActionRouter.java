package unnamed;

/** Routes small actions by kind; the chat service keeps one (kind 18) for building its launcher shortcuts. */
public final class ActionRouter {
    public final int kind;

    public ActionRouter(int kind) {
        this.kind = kind;
    }
}
