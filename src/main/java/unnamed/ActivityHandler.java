/*
 * Plain pair of a kind number and its owning object. It holds no behaviour, so any meaning of kind
 * lies with whoever reads it.
 */
package unnamed;

/**
 * A handler the planet screen makes in onCreate, picked by kind (18 its commands, 26 its events)
 * and kept for the screen's life.
 */
public final class ActivityHandler {
    public final int kind;
    public final Object owner;

    public ActivityHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
