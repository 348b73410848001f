/*
 * Runnable that hands a sequence number and a message to the report manager's callback, and skips
 * delivery only when a current session exists and has been closed.
 */
package unnamed;

public final class PendingCallbackTask implements Runnable {
    public final ActionTarget owner;
    public final long sequence;
    public final String message;

    public PendingCallbackTask(ActionTarget target, long sequence, String message) {
        this.owner = target;
        this.sequence = sequence;
        this.message = message;
    }

    @Override
    public final void run() {
        ReportManager mgr = owner.manager;
        SessionState session = mgr.currentSession;
        // When there is no current session, the event is still delivered.
        if (session != null && session.closed.get()) {
            return;
        }
        ((Callback2) mgr.callbackHolder.callback).onEvent(sequence, message);
    }
}
