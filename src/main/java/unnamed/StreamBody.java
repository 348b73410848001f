package unnamed;

import java.io.InputStream;

// A body read from a stream when it is written.
public final class StreamBody extends HttpBody {
    public InputStream stream;
}
