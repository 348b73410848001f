/*
 * InputStream that passes every read and close straight to another stream, and keeps a mode and
 * the socket timeout.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A byte source read under a socket's timeout. Mode 1 reads the raw stream; mode 0 wraps another
 * source of the same socket.
 */
public final class TimedSource extends InputStream {
    public final InputStream in;
    public final SocketTimeout timeout;
    public final int mode;

    public TimedSource(InputStream in, int mode, SocketTimeout timeout) {
        this.in = in;
        this.mode = mode;
        this.timeout = timeout;
    }

    /**
     * Chains onto another TimedSource, with the arguments in a different order from the main
     * constructor.
     */
    public TimedSource(SocketTimeout timeout, int mode, TimedSource source) {
        this(source, mode, timeout);
    }

    @Override
    public final int read() throws IOException {
        return this.in.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        // Returns whatever the wrapped stream returns, including -1 at the end of the stream and
        // counts shorter than asked.
        return this.in.read(buffer, offset, count);
    }

    @Override
    public final void close() throws IOException {
        // Closing this source also closes the wrapped stream.
        this.in.close();
    }
}
