/*
 * The read operations an image header parser calls in sequence; each one throws IOException when
 * the stream fails.
 */
package unnamed;

import java.io.IOException;

// Reads a stream in the units an image header parser needs.
public interface StreamReader {
    int readFully(int length, byte[] buffer) throws IOException;

    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    long skip(long count) throws IOException;
}
