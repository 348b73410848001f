/*
 * An okhttp request body whose bytes are copied from the InputStream to the sink each time it is
 * written. contentLength keeps RequestBody's default of -1, which means the length is unknown.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

// A body read from a stream when it is written.
public final class StreamBody extends RequestBody {
    public MediaType contentType;
    public InputStream stream;

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.writeAll(Okio.source(stream));
    }
}
