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
    /**
     * Decodes the percent escapes of input[pos, limit) as UTF-8, with '+' read as a space (form
     * fields). Bits 0 and 1 of defaults stand for pos 0 and limit input.length().
     */
    public static String percentDecode(String input, int pos, int limit, int defaults) {
        if ((defaults & 1) != 0) {
            pos = 0;
        }
        if ((defaults & 2) != 0) {
            limit = input.length();
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int i = pos;
        while (i < limit) {
            char c = input.charAt(i);
            if (c == '%' && i + 2 < limit && Character.digit(input.charAt(i + 1), 16) != -1
                    && Character.digit(input.charAt(i + 2), 16) != -1) {
                out.write((Character.digit(input.charAt(i + 1), 16) << 4) + Character.digit(input.charAt(i + 2), 16));
                i += 3;
            } else if (c == '+') {
                out.write(' ');
                i++;
            } else {
                int cp = input.codePointAt(i);
                byte[] bytes = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i += Character.charCount(cp);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
