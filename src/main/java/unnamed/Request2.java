package unnamed;

import java.util.LinkedHashMap;

/** An HTTP request as its builder left it. */
public final class Request2 {
    public final HttpUrl url;
    public final String method;
    public final RequestBody body;
    public final LinkedHashMap<String, String> headers;
    public final TagMap tags;

    public Request2(HeadersBuilder builder) {
        if (builder.url == null) {
            throw new IllegalStateException("url == null");
        }
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
        this.headers = new LinkedHashMap<>(builder.headers);
        this.tags = builder.tags;
    }

    /** A builder holding this request's URL, method, body, headers and tags. */
    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        builder.url = this.url;
        builder.method(this.method, this.body);
        builder.headers.putAll(this.headers);
        builder.tags = this.tags;
        return builder;
    }
}
