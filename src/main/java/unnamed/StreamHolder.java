/*
 * Closeable that owns one of two resources, chosen by constructor: an array of InputStreams (kind
 * 0) or a raw-deflate Inflater (kind 1). close either closes each stream quietly or ends the
 * Inflater. getString reads one whole stream of the array as text in StreamUtils.charset.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.zip.Inflater;

public final class StreamHolder implements Closeable {
    public final int kind;
    public final Object resource;

    public StreamHolder() {
        this.kind = 1;
        // The true flag makes the Inflater expect raw deflate data with no zlib header or
        // checksum.
        this.resource = new Inflater(true);
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                Object resource = this.resource;
                InputStream[] streams = (InputStream[]) resource;
                // Each stream is closed through closeQuietly, one after another, so a failure on
                // one does not skip the rest.
                for (int index = 0; index < streams.length; ++index) {
                    StreamUtils.closeQuietly(streams[index]);
                }
                break;
            default:
                ((Inflater) this.resource).end();
        }
    }

    public String getString(int index) throws IOException {
        // Valid only for kind 0; with an Inflater the cast throws ClassCastException, and an index
        // outside the array throws ArrayIndexOutOfBoundsException.
        InputStream stream = ((InputStream[]) this.resource)[index];
        Reader reader = new InputStreamReader(stream, StreamUtils.charset);
        try {
            StringWriter writer = new StringWriter();
            // Reads in chunks of 1024 chars until read returns -1; a 2500-char stream takes three
            // reads.
            char[] buffer = new char[1024];
            while (true) {
                int read = reader.read(buffer);
                if (read == -1) {
                    break;
                }

                writer.write(buffer, 0, read);
            }

            return writer.toString();
        }
        finally {
            // Closing the reader also closes the underlying stream; a later close of the holder
            // closes it again, quietly.
            reader.close();
        }
    }

    public StreamHolder(InputStream[] streams) {
        this.kind = 0;
        this.resource = streams;
    }
}
