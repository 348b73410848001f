/*
 * Builds, once at class load, a lookup from enum ordinals to switch case labels 1 to 9; for
 * example, ordinal 6 maps to 3 and ordinal 2 maps to 4. Each store sits in its own
 * NoSuchFieldError guard, so a store that fails leaves its slot at zero without stopping the rest.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    // Switch map over the ordinals of a nine-valued enum.
    public static final int[] map;

    static {
        int[] m = new int[EnumSupport.values(9).length];
        try {
            m[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {}
        try {
            m[1] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            m[6] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            m[2] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            m[3] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            m[4] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            m[5] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            m[7] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            m[8] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        map = m;
    }
}
