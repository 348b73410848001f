/*
 * Holds a one-element styleable attribute id array, created at class load.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] attrIds;

    static {
        attrIds = new int[]{2130969963};
    }
}
