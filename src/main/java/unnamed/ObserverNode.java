package unnamed;

/** One entry of a {@link ListenerRegistry}. */
public final class ObserverNode {
    public final ListenerRef ref;

    public ObserverNode(ListenerRef ref) {
        this.ref = ref;
    }
}
