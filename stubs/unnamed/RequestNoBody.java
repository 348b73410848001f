// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Map;

/** A GET request. */
public final class RequestNoBody extends HttpRequest {
    public final String path;
    public final Map headers;

    public RequestNoBody(String path, Map headers) {
        this.path = path;
        this.headers = headers;
    }

    public String path() {
        return path;
    }

    public String method() {
        return "GET";
    }

    public Map headers() {
        return headers;
    }
}
