/*
 * A BaseCounter that starts from the given count and adds nothing else.
 */
package unnamed;

/** A subscription counter still waiting to take effect. */
public final class PendingSubscription extends BaseCounter {
    public PendingSubscription(int count) {
        super(count);
    }
}
