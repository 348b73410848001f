package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** The body of a request: its content type and its bytes. */
public abstract class RequestBody {
    public abstract String contentType();

    public abstract void writeTo(OutputStream out) throws IOException;
}
