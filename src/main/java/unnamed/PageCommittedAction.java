/*
 * Immutable action that holds a header map and a status code, both fixed at construction; the map
 * is stored as given, not copied.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The page's report on itself, answering getPageInformation (ActionRouter kind 1): its post parameters
 * and scroll, which the dispatcher keeps on the page it leaves (headers, status) before the pending page shows.
 */
public final class PageCommittedAction extends Action {
    public final LinkedHashMap headers;
    public final int status;

    public PageCommittedAction(LinkedHashMap headers, int status) {
        this.headers = headers;
        this.status = status;
    }
}
