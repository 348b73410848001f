package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class UrlCodec {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Percent-encodes input[pos, limit): control characters, DEL, non-ASCII (unless unicodeAllowed),
     * characters in encodeSet, '%' unless alreadyEncoded and '+' when plusIsSpace. Bits 0 and 1 of
     * defaults stand for pos 0 and limit input.length().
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
        int i = pos;
        while (i < limit) {
            int c = input.codePointAt(i);
            boolean encode = c < 0x20 || c == 0x7f || (c >= 0x80 && !unicodeAllowed) || encodeSet.indexOf(c) != -1
                    || (c == '%' && !alreadyEncoded) || (c == '+' && plusIsSpace);
            if (encode) {
                for (byte b : new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8)) {
                    out.append('%').append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
                }
            } else {
                out.appendCodePoint(c);
            }
            i += Character.charCount(c);
        }
        return out.toString();
    }
}
