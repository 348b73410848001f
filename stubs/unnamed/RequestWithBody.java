// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Map;

/** A request with a JSON body. */
public final class RequestWithBody extends HttpRequest {
    public final String path;
    public final Map headers;
    public final String body;

    public RequestWithBody(String path, Map headers, String body) {
        this.path = path;
        this.headers = headers;
        this.body = body;
    }

    public String path() {
        return path;
    }

    public String method() {
        return "POST";
    }

    public Map headers() {
        return headers;
    }
}
