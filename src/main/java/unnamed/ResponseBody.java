package unnamed;

import java.nio.charset.StandardCharsets;

/** The body of a response, read whole. */
public final class ResponseBody {
    private byte[] bytes;

    public ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public String readString() {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public void close() {
        bytes = null;
    }
}
