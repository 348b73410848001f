/*
 * Holds one shared answer; any ClipData2 with equal text equals it.
 */
package unnamed;

/** Shared answers. */
public final class ClipConstants {
    /** No answer. */
    public static final ClipData2 EMPTY = new ClipData2("");

    private ClipConstants() {
    }
}
