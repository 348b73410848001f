/*
 * One-method contract for handing over a Runnable to be run.
 */
package unnamed;

/** A worker that runs submitted tasks in order. */
public interface EventBus {
    void submit(Runnable task);
}
