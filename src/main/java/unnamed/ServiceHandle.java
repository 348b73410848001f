/*
 * Pairs connection settings with an event sink. The getClass calls throw NullPointerException for
 * a null argument before any field is set.
 */
package unnamed;

public final class ServiceHandle {
    public final ConnectionSettings service;
    public final EventSink handler;

    public ServiceHandle(ConnectionSettings service, EventSink handler) {
        service.getClass();
        handler.getClass();
        this.service = service;
        this.handler = handler;
    }
}
