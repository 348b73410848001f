package unnamed;

import java.util.List;
import java.util.Map;

/** A finished HTTP exchange: the request, the status, the headers and the body. */
public final class Response2 {
    public final Request2 request;
    public final int code;
    public final boolean successful;
    public final Map<String, List<String>> headers;
    public final ResponseBody body;

    public Response2(Request2 request, int code, Map<String, List<String>> headers, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.successful = code >= 200 && code < 300;
        this.headers = headers;
        this.body = body;
    }
}
