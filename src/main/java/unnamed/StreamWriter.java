/*
 * Writes to a DataSink given a length; may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamWriter {
    void write(DataSink sink, int length) throws IOException;
}
