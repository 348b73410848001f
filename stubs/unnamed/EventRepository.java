// Stands for the RuStore metrics SDK (internal): the repository that stores and sends metrics events (not served by any registry).
package unnamed;

public final class EventRepository {
    public final MultiEventAdapter adapter;
    public final EventPacker packer;
    public final StateValue state;
    public final NetworkHolder network;

    public EventRepository(MultiEventAdapter adapter, EventPacker packer, StateValue state, NetworkHolder network) {
        this.adapter = adapter;
        this.packer = packer;
        this.state = state;
        this.network = network;
    }
}
