/*
 * Builds a ByteSequence from a string's UTF-8 bytes; a null string throws.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class ByteSequences {
    public static ByteSequence encodeUtf8(String text) {
        return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
    }
}
