package unnamed;

/** An update told to an UpdateObserver. */
public interface UpdateEvent {
    /** Where the update came from; its current value is what gets dispatched. */
    kotlinx.coroutines.flow.StateFlow<?> getSource();
}
