/*
 * A single callback that takes four int values about a scroll.
 */
package unnamed;

/** Told of a scroll's progress. */
public interface ScrollProgressListener {
    void onScrollProgress(int int1, int int2, int int3, int int4);
}
