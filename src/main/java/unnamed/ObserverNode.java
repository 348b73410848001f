/*
 * Mutable holder for one listener reference, which starts out null.
 */
package unnamed;

/** One entry of a {@link ListenerRegistry}. */
public final class ObserverNode {
    public ListenerRef ref;
}
