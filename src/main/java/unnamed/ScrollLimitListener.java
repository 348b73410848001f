/*
 * A single callback taking three ints and a boolean.
 */
package unnamed;

/** Told when a scroll reaches its limit. */
public interface ScrollLimitListener {
    void onScrollLimit(int int1, int int2, int int3, boolean bool);
}
