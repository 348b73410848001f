/*
 * url may be null; PageCallback then falls back to the url it requested.
 */
package unnamed;

/** A page's fetched text and the URL it came from. */
public final class ResponseData {
    public final String data;
    public final String url;

    public ResponseData(String data, String url) {
        this.data = data;
        this.url = url;
    }
}
