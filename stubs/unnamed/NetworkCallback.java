// Stands for play-services-measurement's internal network-response callback (package-private in the library).
package unnamed;

import java.util.Map;

/** Told the outcome of one upload: the url, HTTP status, any error, the response body and headers. */
public interface NetworkCallback {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
