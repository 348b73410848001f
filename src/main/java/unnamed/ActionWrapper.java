/*
 * Adapts one owner object to two callbacks: dispose releases it as a DisposableTarget, while
 * getValue treats it as PendingRequests, selects stored requests through an ErrorLogger filter,
 * resubmits each one to the client with 1 and false, and returns null.
 */
package unnamed;

import java.util.Iterator;

public final class ActionWrapper implements DisposableResource, ValueProvider {

    public final Object owner;

    public ActionWrapper(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void dispose() {
        ((DisposableTarget) this.owner).release();
    }

    @Override
    public Object getValue() {
        PendingRequests prefs = (PendingRequests) this.owner;
        RequestStore store = (RequestStore) prefs.store;
        Iterable requests = (Iterable) store.select(new ErrorLogger(29));
        Iterator iterator = requests.iterator();
        while (iterator.hasNext()) {
            ((HttpRequest) prefs.client).submit((Request2) iterator.next(), 1, false);
        }
        return null;
    }
}
