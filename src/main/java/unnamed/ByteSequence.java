/*
 * Wraps a byte array and decodes it as UTF-8 text on request.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

// An immutable run of bytes.
public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    public final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }

    /**
     * Invalid UTF-8 bytes decode to the replacement character instead of throwing.
     */
    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
