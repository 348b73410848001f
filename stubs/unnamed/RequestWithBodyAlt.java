// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Map;

/** A PUT request with a JSON body. */
public final class RequestWithBodyAlt extends HttpRequest {
    public final String path;
    public final Map headers;
    public final String body;

    public RequestWithBodyAlt(String path, Map headers, String body) {
        this.path = path;
        this.headers = headers;
        this.body = body;
    }

    public String path() {
        return path;
    }

    public String method() {
        return "PUT";
    }

    public Map headers() {
        return headers;
    }
}
