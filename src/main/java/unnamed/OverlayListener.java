/*
 * Callback contract in which only onMessage carries data, namely the page's message text.
 */
package unnamed;

/** Hears what a page overlay does: opened, a message from it, finished loading, closed. */
public interface OverlayListener {
    void onOpened();

    void onClosed();

    void onMessage(String message);

    void onFinished();
}
