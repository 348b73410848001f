/*
 * Serves the media framework's reads from an in-memory ByteBuffer by moving the buffer's position
 * to each requested offset and copying bytes out.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** A media source reading from a ByteBuffer. */
public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) {
        // A read at or past the limit returns -1 to signal the end of the data. This check also
        // keeps the int cast below in range.
        if (position >= buffer.limit()) {
            return -1;
        }
        // Moves the shared buffer's own position, so every read seeks afresh and keeps no position
        // of its own between calls.
        buffer.position((int) position);
        // Reads near the end come up short: limit 100, position 90 and size 32 give 10 bytes.
        int count = Math.min(size, buffer.remaining());
        buffer.get(bytes, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
