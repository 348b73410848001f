/*
 * Every callback does nothing, and both text methods return null, so any state the sheet has stays
 * unchanged.
 */
package unnamed;

/**
 * The page source of the planet screen's pull-up browser sheet (its BrowserTab's IrcEventListener
 * slot). The sheet's pages set nothing of their own, so each call leaves the sheet as it is and
 * pages show the template's text.
 */
public final class SheetWebClient implements IrcEventListener {
    public final BrowserSheet sheet;

    public SheetWebClient(BrowserSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Returning null here and in textFor means this source adds no text, so callers must accept
     * null from both.
     */
    @Override
    public String formatMessage(ChatUser user) {
        return null;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onMessage(ChatItem msg) {
    }

    @Override
    public void onNickChanged(String newNick) {
    }

    @Override
    public void onErrorCode(int code) {
    }

    @Override
    public void setAway(boolean b) {
    }

    @Override
    public void reset() {
    }

    @Override
    public String textFor(PageRecord page) {
        return null;
    }
}
