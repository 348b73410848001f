/*
 * Supplies timing for a FoldController, which keeps one beside its host and timers.
 */
package unnamed;

/** Gives the loading cover's timing; null keeps the default. */
public interface FoldState {
    FoldTiming getTiming();
}
