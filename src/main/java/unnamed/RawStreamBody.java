/*
 * A base class for request bodies. By default a body reports an unknown length of -1 and is not
 * one-shot, so it can be sent again. Subclasses supply the source and write the content to a sink.
 */
package unnamed;

import java.io.IOException;

public abstract class RawStreamBody {

    public static final int NO_FLAGS;

    public long contentLength() throws IOException {
        return -1L;
    }

    public boolean isOneShot() {
        return false;
    }

    public abstract BufferedSource openSource();

    public abstract void writeTo(okio.BufferedSink sink) throws IOException;

    static {
        NO_FLAGS = 0;
        // Reading the Companion field loads and initializes OkHttp's RequestBody class as part of
        // this class's initialization.
        okhttp3.RequestBody.Companion.getClass();
    }

}
