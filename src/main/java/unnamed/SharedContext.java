package unnamed;

/** The state shared by every MultiEventAdapter (its static sharedContext); it holds nothing that is read. */
public final class SharedContext {
}
