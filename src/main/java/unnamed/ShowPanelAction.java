/*
 * An action holding a title, a text, a url string and an optional follow-up action, all fixed in
 * the constructor.
 */
package unnamed;

/**
 * A page command CommandDispatcher.dispatchCommand carries out: a panel asks the user (title, text,
 * button text in url); the action, if any, is carried out when the user agrees.
 */
public class ShowPanelAction extends Action {
    public final String title;
    public final String text;
    public final String url;
    public final Action action;

    public ShowPanelAction(String title, String text, String url) {
        // The three-argument form leaves the follow-up action null, so agreeing triggers nothing
        // further.
        this(title, text, url, null);
    }

    public ShowPanelAction(String title, String text, String url, Action action) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.action = action;
    }
}
