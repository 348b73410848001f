/*
 * OutputStream that passes every write, flush and close straight to another stream, and keeps the
 * socket timeout alongside it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A byte sink written under a socket's timeout, either the raw stream or a wrapped sink. */
public final class TimedSink extends OutputStream {
    public final OutputStream out;
    public final SocketTimeout timeout;

    public TimedSink(OutputStream out, SocketTimeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    /**
     * Takes another TimedSink as its target, with the arguments in the reverse order of the main
     * constructor.
     */
    public TimedSink(SocketTimeout timeout, TimedSink sink) {
        this(sink, timeout);
    }

    @Override
    public final void write(int b) throws IOException {
        this.out.write(b);
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) throws IOException {
        // The offset and count reach the wrapped stream unchanged, so it alone checks their range.
        this.out.write(buffer, offset, count);
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public final void close() throws IOException {
        // Closing this sink also closes the wrapped stream.
        this.out.close();
    }
}
