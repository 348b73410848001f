/*
 * Subscription contract in which release() is just another name for dispose(), so either call ends
 * the subscription.
 */
package unnamed;

/** A subscription or resource that can be given up; dispose stops further results. */
public interface Disposable extends Releasable {
    void dispose();

    /** The same as dispose, under the name the pay sheet's view models release their subscriptions by. */
    @Override
    default void release() {
        dispose();
    }
}
