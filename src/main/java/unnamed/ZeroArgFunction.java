/*
 * Base type for the function-like callbacks; its one static helper never returns normally, because
 * it always throws.
 */
package unnamed;

/** The base of the function-like callbacks (EventSink, Callback3, ZeroArgAction, ...). */
public interface ZeroArgFunction {
    /** Ends a type switch that matched none of its cases. */
    static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
