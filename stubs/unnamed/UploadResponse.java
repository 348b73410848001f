// Stands for the tracer SDK's HTTP response: status, message and body.
package unnamed;

public final class UploadResponse implements java.io.Closeable {
    public final int code;
    public final String message;
    public final ByteBody body;

    public UploadResponse(int code, String message, ByteBody body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    @Override
    public void close() {
    }
}
