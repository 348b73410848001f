/*
 * A one-method callback that receives each status change as a StatusEvent.
 */
package unnamed;

/** Hears status changes. */
public interface StatusListener {
    void onStatus(StatusEvent status);
}
