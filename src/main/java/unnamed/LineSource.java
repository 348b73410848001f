/*
 * Wraps the TimedSource in a UTF-8 decoder and a BufferedReader, so readLine returns text without
 * its terminator.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Reads the server's UTF-8 lines (CRLF or LF ended); null once the stream ends. */
public final class LineSource {
    public final BufferedReader reader;

    public LineSource(TimedSource source) {
        this.reader = new BufferedReader(new InputStreamReader(source, StandardCharsets.UTF_8));
    }

    public final String readLine() throws IOException {
        // BufferedReader also ends a line at a lone '\r'.
        return this.reader.readLine();
    }
}
