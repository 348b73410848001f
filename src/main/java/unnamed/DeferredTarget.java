package unnamed;

/** The target a deferred body is started for. */
public final class DeferredTarget {
}
