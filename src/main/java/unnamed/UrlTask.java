package unnamed;

/**
 * A message box a page asks the screen to show (ActivityCallbacks.showHtmlDialog, the "onMsgBox"
 * request): its title and its HTML text.
 */
public final class UrlTask {
    public final String title;
    public final String html;

    public UrlTask(String title, String html) {
        this.title = title;
        this.html = html;
    }
}
