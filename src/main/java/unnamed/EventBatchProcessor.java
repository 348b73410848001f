/*
 * Sends stored events one at a time and deletes each one from the ContextStore once it has been
 * handled. processBatch wraps each send outcome as NoResult or ErrorWrapper, then turns that back
 * into a Throwable with ResultFailures.exceptionOf. On success, or on one specific exception type,
 * the event is deleted; any other failure stops the pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventBatchProcessor {
    public final ContextStore store;
    public final EventSender sender;
    public final IndexedWrapper batcher;

    public EventBatchProcessor(ContextStore store, EventSender sender, IndexedWrapper batcher) {
        this.store = store;
        this.sender = sender;
        this.batcher = batcher;
    }

    public final void processBatch(ArrayList list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EventEntity baseEventEntity = (EventEntity) it.next();
            Object errorWrapper;
            try {
                // Each event is sent alone as a one-element list, so a failure decides only that
                // event's deletion.
                this.sender.send(ArrayUtil.toList(baseEventEntity));
                errorWrapper = NoResult.INSTANCE;
            } catch (Throwable th) {
                errorWrapper = new ErrorWrapper(th);
            }
            Throwable failure = ResultFailures.exceptionOf(errorWrapper);
            ContextStore eventStore = this.store;
            if (failure == null) {
                eventStore.deleteEvents(ArrayUtil.toList(baseEventEntity));
            } else if (failure instanceof ru.rustore.sdk.metrics.internal.i) {
                this.batcher.getClass();
                eventStore.deleteEvents(ArrayUtil.toList(baseEventEntity));
            } else {
                // Returning here leaves this event and every later one in the store for a later
                // pass.
                return;
            }
        }
    }
}
