// Stands for the RuStore metrics SDK (internal): the holder the event repository is built from (not served by any registry).
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public class EventsHolder {
    /** Writes the metrics events. */
    public MenuView writer;
    /** The SDK's current state; its value goes to each new repository. */
    public StateFlow stateFlow;
    public NetworkHolder network;
}
