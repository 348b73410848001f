package unnamed;

import java.util.LinkedHashMap;

/** Builds a {@link Request2}: the URL, the method with its body, and the headers. */
public final class HeadersBuilder {
    public HttpUrl url;
    public String method = "GET";
    public RequestBody body;
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public TagMap tags = TagMap.EMPTY;

    public HeadersBuilder url(String url) {
        this.url = new HttpUrl(url);
        return this;
    }

    public HeadersBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    /** Sets the header, replacing any value it had. */
    public HeadersBuilder set(String name, String value) {
        this.headers.put(name, value);
        return this;
    }
}
