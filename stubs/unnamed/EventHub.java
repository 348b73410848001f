// Stands for an internal event hub of the RuStore SDK (reactive part): subscribers are handed to its bus.
package unnamed;

public final class EventHub {
    public Single bus;
}
