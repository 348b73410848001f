/*
 * Counts the bytes written to it without storing them, so the size of some output can be measured.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(byte[] b, int off, int len) {
        // The last test catches int overflow. With off = 1 and len = Integer.MAX_VALUE, off + len
        // wraps to a negative number that the > b.length test would miss.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        } else {
            this.count += (long) len;
        }
    }

    @Override
    public final void write(byte[] b) {
        this.count += (long) b.length;
    }

    @Override
    public final void write(int b) {
        this.count++;
    }
}
