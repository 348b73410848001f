package unnamed;

public final class ByteArrayBody extends HttpBody {
    public final int length;
    public final byte[] bytes;

    public ByteArrayBody(ContentType contentType, int length, byte[] bytes) {
        this.contentType = contentType;
        this.length = length;
        this.bytes = bytes;
    }
}
