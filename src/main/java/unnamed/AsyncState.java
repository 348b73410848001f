/*
 * Mutable pair of a completion flag and its async value.
 */
package unnamed;

public final class AsyncState {
    public boolean done;
    public AsyncValue value;
}
