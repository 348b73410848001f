// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** A request to the SDK API: a path relative to the host, headers and a body. */
public final class ApiRequest {
    public final String path;
    public final Headers headers;
    public final String body;

    public ApiRequest(String path, Headers headers, String body) {
        this.path = path;
        this.headers = headers;
        this.body = body;
    }
}
