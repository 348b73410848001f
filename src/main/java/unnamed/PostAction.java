/*
 * Makes a post command an ordinary navigation.
 */
package unnamed;

/** A page's post command (JsBridgeHelper, the astral screen): the dispatcher carries it out as the NavigateAction it is; history stands in replace. */
public final class PostAction extends NavigateAction {
    public PostAction(String url, boolean history) {
        super(url, history);
        // Calling getClass on a null url throws right away, so a post command always has a url.
        url.getClass();
    }
}
