/*
 * Holds the URL, the status code and the body as a String, all fixed at construction.
 */
package unnamed;

import java.net.URL;

public class HttpResponse {
    public final URL url;
    public final int code;
    public final String body;

    public HttpResponse(URL url, int code, String body) {
        this.url = url;
        this.code = code;
        this.body = body;
    }
}
