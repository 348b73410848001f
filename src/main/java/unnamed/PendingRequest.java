/*
 * Its one flag is volatile, so a cancel set on one thread is seen by the others.
 */
package unnamed;

/** A request that may still be running; once cancelled its result is dropped. */
public final class PendingRequest {
    public volatile boolean cancelled;
}
