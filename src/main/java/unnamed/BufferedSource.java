/*
 * Closeable byte source that reads into an okio Buffer and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface BufferedSource extends Closeable {
    long read(long byteCount, okio.Buffer sink);

    okio.Timeout timeout();
}
