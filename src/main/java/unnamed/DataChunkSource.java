/*
 * Callers read into the buffer region given by offset and length, then must close the source.
 */
package unnamed;

import java.io.IOException;

// A source of bytes that is read into a caller's array and then closed.
public interface DataChunkSource {
    void read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
