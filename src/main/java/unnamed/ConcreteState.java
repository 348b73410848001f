/*
 * Adds nothing to BaseCounter; only its type marks the state as settled.
 */
package unnamed;

/** A settled subscription state, replaced by any newly enqueued counter. */
public final class ConcreteState extends BaseCounter {
    public ConcreteState(int count) {
        super(count);
    }
}
