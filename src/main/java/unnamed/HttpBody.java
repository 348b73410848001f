package unnamed;

// The body of an HTTP request.
public abstract class HttpBody {
    public static int marker;
    public ContentType contentType;
}
