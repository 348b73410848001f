package unnamed;

// One part of a multipart body: its headers and its body.
public final class FormDataPart {
    public final Headers headers;
    public final HttpBody body;

    public FormDataPart(Headers headers, HttpBody body) {
        this.headers = headers;
        this.body = body;
    }
}
