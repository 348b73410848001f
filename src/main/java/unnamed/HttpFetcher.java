/*
 * Has a single method, so any lambda that takes an OkHttp Request can serve as a fetcher.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;

/** Runs a request and gives its response, or null when the request fails. */
public interface HttpFetcher {
    Response fetch(Request request);
}
