/*
 * Provides one thirteen-entry int table as a public static array, created once when the class
 * initializes.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attrs = {16843071, 16843072, 2130968741, 2130968742, 2130968743, 2130968745, 2130968746,
            2130968747, 2130968939, 2130968940, 2130968942, 2130968943, 2130968945};
}
