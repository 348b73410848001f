/*
 * Encodes each string as UTF-8 and hands the bytes to the TimedSink. No line ending is added, so
 * callers must include one.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes text to the server as UTF-8. */
public final class LineSink {
    public final TimedSink sink;

    public LineSink(TimedSink sink) {
        this.sink = sink;
    }

    public final void write(String text) throws IOException {
        this.sink.write(text.getBytes(StandardCharsets.UTF_8));
    }

    public final void flush() throws IOException {
        this.sink.flush();
    }
}
