/*
 * Holds two fixed int arrays exposed as public static fields; it has no behaviour.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] ATTRS_FIRST = {2130969346, 2130969936};
    public static final int[] ATTRS_SECOND = {16842931, 2130969361, 2130969362, 2130969363, 2130969414, 2130969425, 2130969426};
}
