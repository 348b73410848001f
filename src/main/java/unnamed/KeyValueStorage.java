package unnamed;

/** A page's local or session storage, handed to JavaScript through a {@link StorageBridge}. */
public interface KeyValueStorage {
}
