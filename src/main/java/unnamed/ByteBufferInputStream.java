/*
 * Exposes a ByteBuffer as an InputStream, consuming bytes by advancing the buffer's own position.
 * Reads, skips and the mark all share that position, so anything else moving the buffer affects
 * this stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * Holds -1 until mark is called, and reset refuses to run while it is -1.
     */
    public int markPosition;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.markPosition = -1;
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readlimit) {
        this.markPosition = this.buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Short reads are possible: with 5 bytes remaining and len 8, 5 bytes are copied and 5 is
        // returned.
        int lengthToRead = Math.min(len, byteBuffer.remaining());
        byteBuffer.get(b, off, lengthToRead);
        return lengthToRead;
    }

    @Override
    public final synchronized void reset() throws IOException {
        int i = this.markPosition;
        if (i == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(i);
    }

    @Override
    public final long skip(long n) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1L;
        }
        // Capping at remaining() keeps the new position within the buffer's limit.
        long n2 = Math.min(n, byteBuffer.remaining());
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + n2));
        return n2;
    }

    @Override
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 maps the signed byte to 0–255, so a 0xFF byte returns 255 and is not
        // mistaken for the -1 end marker.
        return byteBuffer.get() & 255;
    }
}
