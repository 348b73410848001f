/*
 * Neither method returns a result; each ends by calling the callback. Headers and params are raw,
 * untyped collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** Sends GET and POST requests; the answer or the failure goes to the callback. */
public interface RequestHandler {
    void fetch(String url, Map headers, ResponseCallback callback);

    void postMultipart(String url, ArrayList params, Map headers, ResponseCallback callback);
}
