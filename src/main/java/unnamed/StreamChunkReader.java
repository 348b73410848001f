/*
 * A callback that takes one chunk of the given length from a DataChunkSource.
 */
package unnamed;

import java.io.IOException;

public interface StreamChunkReader {
    void readChunk(DataChunkSource source, int length) throws IOException;
}
