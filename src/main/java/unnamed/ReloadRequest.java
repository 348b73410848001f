package unnamed;

import java.util.List;

/** Asks the browser's bridge to load url with the given extra headers. */
public final class ReloadRequest extends Action {
    public final String url;
    public final List headers;
    public final boolean force;

    public ReloadRequest(String url, List headers, boolean force) {
        url.getClass();
        headers.getClass();
        this.url = url;
        this.headers = headers;
        this.force = force;
    }
}
