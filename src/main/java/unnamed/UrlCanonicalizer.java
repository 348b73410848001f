package unnamed;

import java.nio.charset.StandardCharsets;

/** Percent-encodes text for a URL or form. */
public final class UrlCanonicalizer {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Encodes every character of {@code encodeSet}, '%', control characters and non-ASCII
     * characters (as UTF-8 bytes); with {@code plusIsSpace} a space becomes '+'. Bits of
     * {@code defaults} mark arguments that take their default: bit 0 {@code pos} (0), bit 1
     * {@code limit} (the length).
     */
    public static String canonicalize(String input, int pos, int limit, String encodeSet, boolean alreadyEncoded,
                                      boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int defaults) {
        if ((defaults & 1) != 0) {
            pos = 0;
        }
        if ((defaults & 2) != 0) {
            limit = input.length();
        }
        StringBuilder out = new StringBuilder();
        for (int i = pos; i < limit; ) {
            int codePoint = input.codePointAt(i);
            int size = Character.charCount(codePoint);
            if (plusIsSpace && codePoint == ' ') {
                out.append('+');
            } else if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && !unicodeAllowed)
                    || encodeSet.indexOf(codePoint) >= 0 || (codePoint == '%' && !alreadyEncoded)
                    || (codePoint == '+' && plusIsSpace)) {
                for (byte b : input.substring(i, i + size).getBytes(StandardCharsets.UTF_8)) {
                    out.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i += size;
        }
        return out.toString();
    }
}
