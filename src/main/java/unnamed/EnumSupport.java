/*
 * Static helpers that convert between enum codes and ordinals, plus one step of a
 * multiply-accumulate hash.
 */
package unnamed;

/**
 * Helpers for enums kept as int codes (code = ordinal + 1, 0 is null) and for the hashes of data
 * classes.
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    /** The codes of an enum with the given number of constants: 1 .. count. */
    public static int[] values(int count) {
        // For count 3 the result is {1, 2, 3}. Count 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** The ordinal of the constant with this code. */
    public static int ordinal(int code) {
        // Code 0 gives -1, which no ordinal has.
        return code - 1;
    }

    /** Adds the string's hash to the running hash, then multiplies: (hash + text.hashCode()) * multiplier. */
    public static int mixHash(int hash, String text, int multiplier) {
        // Overflow wraps as int arithmetic, and a null text throws NullPointerException.
        return (text.hashCode() + hash) * multiplier;
    }
}
