/*
 * Grows from the given capacity as bytes arrive and decodes them only in toString, taking the
 * charset from reader.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/** Collects the bytes of a line spanning several buffer refills of a LineReader. */
public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;
    public final int mode;

    public LineBuffer(LineReader reader, int capacity, int mode) {
        super(capacity);
        this.reader = reader;
        this.mode = mode;
    }

    /** The collected line in the reader's charset, a trailing '\r' dropped. */
    @Override
    public final String toString() {
        int length = this.count;
        // Only one trailing '\r' is removed, and any earlier one stays in the text.
        if (length > 0 && this.buf[length - 1] == '\r') {
            length--;
        }
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
