/*
 * One blocking call whose result comes back as an untyped object.
 */
package unnamed;

/** A blocking piece of work run where its Job's cancellation can interrupt it. */
public interface BlockingAction {
    Object invoke();
}
