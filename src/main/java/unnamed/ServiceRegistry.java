package unnamed;

/** The services given along with a ScopeOwner. */
public interface ServiceRegistry {
}
