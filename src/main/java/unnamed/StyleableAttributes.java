/*
 * Holds a fixed table of attribute resource ids in ascending order; positions matter, so
 * reordering changes what each index refers to.
 */
package unnamed;

public abstract class StyleableAttributes {

    public static final int[] ATTRIBUTE_IDS = new int[]{
            16842948,
            16842987,
            16842993,
            2130969143,
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969360,
            2130969775,
            2130969903,
            2130969914
    };
}
