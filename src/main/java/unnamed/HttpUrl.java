package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A request's URL: its text and its query parameters as a flat name, value list. */
public final class HttpUrl {
    public final String value;
    public final List<String> queryParams;

    public HttpUrl(String value) {
        this.value = value;
        int start = value.indexOf('?');
        if (start < 0) {
            this.queryParams = null;
            return;
        }
        int end = value.indexOf('#', start);
        String query = value.substring(start + 1, end < 0 ? value.length() : end);
        ArrayList<String> params = new ArrayList<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.add(eq < 0 ? pair : pair.substring(0, eq));
            params.add(eq < 0 ? null : pair.substring(eq + 1));
        }
        this.queryParams = params;
    }
}
