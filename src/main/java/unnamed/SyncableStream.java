/*
 * Passes every write, flush and close straight to the wrapped FileOutputStream, which stays
 * reachable as fileStream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** An output stream over a file whose descriptor can be synced (see WebPageDialog.writeFile). */
public class SyncableStream extends OutputStream {
    public final FileOutputStream fileStream;

    public SyncableStream(FileOutputStream fileStream) {
        this.fileStream = fileStream;
    }

    @Override
    public void write(int b) throws IOException {
        fileStream.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Overridden because OutputStream's default writes an array one byte at a time, while this
        // passes the whole range in one call.
        fileStream.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        fileStream.flush();
    }

    @Override
    public void close() throws IOException {
        fileStream.close();
    }
}
