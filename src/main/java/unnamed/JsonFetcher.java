/*
 * Holds the endpoint URL, and the static endpointUrl returns it to callers that are given the
 * fetcher as an argument.
 */
package unnamed;

import java.net.URL;

/** Fetches a JSON document from one HTTPS endpoint (JsonFetchCoroutine does the request). */
public final class JsonFetcher {
    public final URL url;

    public JsonFetcher(URL url) {
        this.url = url;
    }

    public static URL endpointUrl(JsonFetcher fetcher) {
        return fetcher.url;
    }
}
