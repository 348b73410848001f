/*
 * An unsynchronized HashMap; the field is final, so only its contents change.
 */
package unnamed;

import java.util.HashMap;

/** The application's requests that may still be running, by key; a new login cancels them all. */
public final class RequestRegistry {
    public final HashMap<String, PendingRequest> requests = new HashMap<>();
}
