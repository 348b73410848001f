/*
 * Feeds bytes into a 23-byte little-endian buffer and mixes each full 16-byte block into the two
 * 64-bit halves h1 and h2, while length counts the bytes mixed so far. putBytes calls munch as
 * soon as 16 bytes are in the buffer, so at most 15 bytes wait between calls.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Streaming 128-bit Murmur3 hasher (seed 0) over 16-byte blocks, as guava's murmur3_128. */
public final class Murmur3Hasher {
    private static final long C1 = 0x87c37b91114253d5L;
    private static final long C2 = 0x4cf5ad432745937fL;
    public final ByteBuffer buffer = ByteBuffer.allocate(16 + 7).order(ByteOrder.LITTLE_ENDIAN);
    public long h1;
    public long h2;
    public int length;

    public Murmur3Hasher putBytes(byte[] bytes) {
        for (byte b : bytes) {
            buffer.put(b);
            // With 23 bytes of capacity, fewer than 8 remaining means exactly 16 are held, which
            // is one whole block.
            if (buffer.remaining() < 8) {
                munch();
            }
        }
        return this;
    }

    /** Mixes in every whole 16-byte block held in the buffer and keeps the rest. */
    public void munch() {
        buffer.flip();
        while (buffer.remaining() >= 16) {
            long k1 = buffer.getLong();
            long k2 = buffer.getLong();
            h1 ^= Long.rotateLeft(k1 * C1, 31) * C2;
            h1 = Long.rotateLeft(h1, 27) + h2;
            h1 = h1 * 5 + 0x52dce729;
            h2 ^= Long.rotateLeft(k2 * C2, 33) * C1;
            h2 = Long.rotateLeft(h2, 31) + h1;
            h2 = h2 * 5 + 0x38495ab5;
            length += 16;
        }
        // compact moves any leftover bytes to the front and leaves the buffer ready for writing
        // again.
        buffer.compact();
    }
}
