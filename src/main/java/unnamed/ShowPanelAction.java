package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ShowPanelAction extends Action {
    public final String title;
    public final String text;
    public final String url;

    public ShowPanelAction(String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
    }
}
