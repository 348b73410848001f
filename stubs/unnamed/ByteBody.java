// Stands for the tracer SDK's HTTP body: a content type and its bytes.
package unnamed;

public final class ByteBody {
    public final String contentType;
    public final byte[] bytes;

    public ByteBody(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
