/*
 * Reads newline-terminated lines from a file stream through an 8192-byte buffer, decoding them
 * with the charset given to the constructor. Mode 1 accepts only the UTF-8 charset constant and
 * every other mode only the ASCII one; readLine and close pick their branch by mode, and the two
 * readLine branches differ only in the mode passed to LineBuffer. All reads and close lock on the
 * input stream, and close drops the buffer so later reads fail with an IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    /**
     * Also picks the charset check in the constructor and the LineBuffer mode in readLine.
     */
    public final int mode;

    /**
     * pos indexes the next unread byte of buf and end is one past the last valid byte; pos >= end
     * means nothing unread is buffered.
     */
    public int pos, end;
    public final FileInputStream inputStream;
    public final Charset charset;
    /**
     * Set to null by close, which is how readLine detects a closed reader.
     */
    public byte[] buf;

    public LineReader(
            FileInputStream inputStream,
            Charset charset,
            int mode) {
        this.mode = mode;
        // The default branch handles mode 0 and any value other than 1.
        switch(mode) {
            default: {
                if (charset == null) {
                    // throw null raises a NullPointerException for a null charset.
                    throw null;
                }
                if(!charset.equals(AsciiCharsets.CHARSET)) {
                    // The throw null after fail still ends construction with an exception if fail
                    // returns normally.
                    ErrorHelper.fail("Unsupported encoding");
                    throw null;
                }
                this.inputStream = inputStream;
                this.charset = charset;
                this.buf = new byte[8192];

                break;
            }
            case 1: {
                if (charset == null) {
                    throw null;
                }
                if(!charset.equals(Utf8Charsets.CHARSET)) {
                    ErrorHelper.fail("Unsupported encoding");
                    throw null;
                }
                this.inputStream = inputStream;
                this.charset = charset;
                this.buf = new byte[8192];
            }
        }
    }

    public final String readLine() throws IOException {
        switch (mode) {
            case 0: {
                synchronized (inputStream) {
                    byte[] buf = this.buf;
                    if (buf == null) {
                        throw new IOException("LineReader is closed");
                    }
                    // The buffer is refilled only when empty; a read returning -1 here ends the
                    // stream with EOFException rather than a null line.
                    if (this.pos >= this.end) {
                        int bufferSize = this.inputStream.read(buf, 0, buf.length);
                        if (bufferSize == -1) {
                            throw new EOFException();
                        }
                        this.pos = 0;
                        this.end = bufferSize;
                    }

                    // Fast path: a line wholly inside the buffer is decoded straight from it. For
                    // buffered bytes a, b, '\r', '\n', c with pos 0, the newline is at 3, the '\r'
                    // at 2 gives lineEnd 2, the line is "ab" and pos becomes 4.
                    for (int i = this.pos; i != this.end; ++i) {
                        if (this.buf[i] == '\n') {
                            int start = this.pos;
                            // drop a trailing '\r' before the '\n'
                            int lineEnd = i != start && this.buf[i - 1] == '\r' ? i - 1 : i;
                            String line = new String(
                                    this.buf,
                                    start,
                                    lineEnd - start,
                                    charset.name());
                            this.pos = i + 1;
                            return line;
                        }
                    }

                    // Slow path: no newline is left in the buffer, so the rest is copied into a
                    // LineBuffer sized 80 bytes beyond it and the buffer is refilled until a
                    // newline appears.
                    LineBuffer lineBuffer = new LineBuffer(
                            this,
                            this.end - this.pos + 80,
                            0);

                    while(true) {
                        lineBuffer.write(
                                this.buf,
                                this.pos,
                                this.end - this.pos);
                        // mark the buffer as empty in case the read below fails
                        this.end = -1;
                        // Each refill overwrites the whole buffer, which is why the unread bytes
                        // were copied out first.
                        int bytesRead = this.inputStream.read(
                                this.buf,
                                0,
                                this.buf.length);
                        // Bytes already gathered for an unterminated last line are not returned;
                        // EOFException is thrown instead.
                        if (bytesRead == -1) {
                            throw new EOFException();
                        }

                        this.pos = 0;
                        this.end = bytesRead;

                        for (int i = 0; i != this.end; ++i) {
                            if (this.buf[i] == '\n') {
                                int start = this.pos;
                                // When the newline is the first byte of the refill, nothing more
                                // is written and the gathered bytes alone form the line.
                                if (i != start) {
                                    lineBuffer.write(
                                            this.buf,
                                            start,
                                            i - start);
                                }
                                this.pos = i + 1;
                                // The line text comes from LineBuffer.toString; bytes after the
                                // newline stay in buf for the next call.
                                return lineBuffer.toString();
                            }
                        }
                    }
                }
            }
            // Same steps as mode 0, except that LineBuffer is created with mode 1.
            default: {
                synchronized (inputStream) {
                    byte[] buf = this.buf;
                    if (buf == null) {
                        throw new IOException("LineReader is closed");
                    }
                    if (this.pos >= this.end) {
                        int bufferSize = this.inputStream.read(buf, 0, buf.length);
                        if (bufferSize == -1) {
                            throw new EOFException();
                        }
                        this.pos = 0;
                        this.end = bufferSize;
                    }

                    for (int i = this.pos; i != this.end; ++i) {
                        if (this.buf[i] == '\n') {
                            int start = this.pos;
                            // drop a trailing '\r' before the '\n'
                            int lineEnd = i != start && this.buf[i - 1] == '\r' ? i - 1 : i;
                            String line = new String(
                                    this.buf,
                                    start,
                                    lineEnd - start,
                                    charset.name());
                            this.pos = i + 1;
                            return line;
                        }
                    }

                    LineBuffer lineBuffer = new LineBuffer(
                            this,
                            this.end - this.pos + 80,
                            1);

                    while(true) {
                        lineBuffer.write(
                                this.buf,
                                this.pos,
                                this.end - this.pos);
                        // mark the buffer as empty in case the read below fails
                        this.end = -1;
                        int bytesRead = this.inputStream.read(
                                this.buf,
                                0,
                                this.buf.length);
                        if (bytesRead == -1) {
                            throw new EOFException();
                        }

                        this.pos = 0;
                        this.end = bytesRead;

                        for (int i = 0; i != this.end; ++i) {
                            if (this.buf[i] == '\n') {
                                int start = this.pos;
                                if (i != start) {
                                    lineBuffer.write(
                                            this.buf,
                                            start,
                                            i - start);
                                }
                                this.pos = i + 1;
                                return lineBuffer.toString();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        FileInputStream inputStream;

        switch (mode) {
            case 0: {
                inputStream = this.inputStream;
                synchronized (inputStream) {
                    // Closing twice does nothing more: once buf is null, the stream is not closed
                    // again.
                    if (buf != null) {
                        buf = null;
                        this.inputStream.close();
                    }
                }
                return;
            }
            default: {
                inputStream = this.inputStream;
                synchronized (inputStream) {
                    if (buf != null) {
                        buf = null;
                        this.inputStream.close();
                    }
                }
                return;
            }
        }
    }
}
