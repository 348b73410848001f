/*
 * Punycode helpers: the ACE prefix, base-36 digit encoding and bias adaptation.
 */
package unnamed;

public abstract class Punycode {
    public static final AsciiText acePrefix;

    static {
        // reading the field initializes AsciiText before the prefix is built
        AsciiText empty = AsciiText.EMPTY;
        acePrefix = StringFactory.of("xn--");
    }

    /**
     * Digits 0 to 25 map to 'a' to 'z', and 26 to 35 map to '0' to '9' (27 plus 22 gives '1'); 36
     * or more throws.
     */
    public static int encodeDigit(int digit) {
        if (digit < 26) {
            return digit + 97;
        }
        if (digit >= 36) {
            throw new IllegalStateException(("unexpected digit: " + digit).toString());
        }
        return digit + 22;
    }

    /**
     * Example: delta 1400, one char, first pass: 1400/700 is 2, then 2 plus 2/1 is 4, so no loop
     * runs, and 4*36/42 returns 3.
     */
    public static int adapt(int delta, int numChars, boolean first) {
        int scaled = first ? delta / 700 : delta / 2;
        scaled = scaled / numChars + scaled;
        int k = 0;
        while (scaled > 455) {
            scaled = scaled / 35;
            k = k + 36;
        }
        return scaled * 36 / (scaled + 38) + k;
    }
}
